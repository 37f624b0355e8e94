/*
 * Gives the app one shared object through which it makes each request and reads each reply. Each
 * public method hands its arguments to a method of the request helper, which returns the reply as
 * text, and then turns that text into a typed result bean. Most methods pass the text to a
 * matching BOCParse method. Sixteen wrap it in a JSONObject and call parseJSON on a fresh bean,
 * and two decode it with Gson. Both helpers are built once, from the Context given to the first
 * getInstance call, and every caller of the singleton shares them. Each method blocks until the
 * request helper returns, and every method lets HttpRequestException reach the caller.
 */
package com.welmenix.bocaf.source.net;

import android.content.Context;

import com.welmenix.bocaf.source.bean.ADVBean;
import com.welmenix.bocaf.source.bean.AboradListBean;
import com.welmenix.bocaf.source.bean.AboradNewsDetailBean;
import com.welmenix.bocaf.source.bean.AboradReqBean;
import com.welmenix.bocaf.source.bean.AbroadRemitapplyBean;
import com.welmenix.bocaf.source.bean.AccountProviceQueryResult;
import com.welmenix.bocaf.source.bean.AccountQueryResult;
import com.welmenix.bocaf.source.bean.AddadviseResultBean;
import com.welmenix.bocaf.source.bean.AdvertListResponse;
import com.welmenix.bocaf.source.bean.AdvertisingInfoBean;
import com.welmenix.bocaf.source.bean.AppFindUserListBean;
import com.welmenix.bocaf.source.bean.ApplyBean;
import com.welmenix.bocaf.source.bean.ApplyReturnBean;
import com.welmenix.bocaf.source.bean.BillResultBean;
import com.welmenix.bocaf.source.bean.CBIStateInquiryBean;
import com.welmenix.bocaf.source.bean.CBInquiryAddBean;
import com.welmenix.bocaf.source.bean.CBInquiryBean;
import com.welmenix.bocaf.source.bean.CardCusInfo;
import com.welmenix.bocaf.source.bean.CertificateFeeBean;
import com.welmenix.bocaf.source.bean.CertificateResultBean;
import com.welmenix.bocaf.source.bean.ChargeConcessionsRateBean;
import com.welmenix.bocaf.source.bean.CheatProofResultBean;
import com.welmenix.bocaf.source.bean.ConcessionRateResultBean;
import com.welmenix.bocaf.source.bean.CreditBalanceBean;
import com.welmenix.bocaf.source.bean.CreditbalregainResultBean;
import com.welmenix.bocaf.source.bean.CreditghhkResultBean;
import com.welmenix.bocaf.source.bean.CreditghhkqueryResultBean;
import com.welmenix.bocaf.source.bean.CurrentCardBalanceResultBean;
import com.welmenix.bocaf.source.bean.CurrentoneQueryResultBean;
import com.welmenix.bocaf.source.bean.DealDateResultBean;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyResultBean;
import com.welmenix.bocaf.source.bean.DebitbalregainResultBean;
import com.welmenix.bocaf.source.bean.DebitcApplyResultBean;
import com.welmenix.bocaf.source.bean.DollarConvertRespBean;
import com.welmenix.bocaf.source.bean.EtokenSearchResultBean;
import com.welmenix.bocaf.source.bean.FeedbackBean;
import com.welmenix.bocaf.source.bean.FindParameterResultBean;
import com.welmenix.bocaf.source.bean.FindTradeTimeResultBean;
import com.welmenix.bocaf.source.bean.FindVersionResultBean;
import com.welmenix.bocaf.source.bean.GetavatarResultBean;
import com.welmenix.bocaf.source.bean.InternationalNetPostMoneyResultBean;
import com.welmenix.bocaf.source.bean.NoticeDetailInfoResultBean;
import com.welmenix.bocaf.source.bean.NoticeResultBean;
import com.welmenix.bocaf.source.bean.PostAddrResultBean;
import com.welmenix.bocaf.source.bean.PredictDepositBean;
import com.welmenix.bocaf.source.bean.PreferentialSwitchBean;
import com.welmenix.bocaf.source.bean.QueryEtokenBean;
import com.welmenix.bocaf.source.bean.QueryGeoInfoBean;
import com.welmenix.bocaf.source.bean.QueryOrgInfoBean;
import com.welmenix.bocaf.source.bean.RateCurrencyResultBean;
import com.welmenix.bocaf.source.bean.RemittanceResultBean;
import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.bean.RtnmsgOnlyResponse;
import com.welmenix.bocaf.source.bean.SaleLimitQueryResultBean;
import com.welmenix.bocaf.source.bean.SaleLimitQueryResultBeanNew;
import com.welmenix.bocaf.source.bean.SaleOccLimitQueryResultBean;
import com.welmenix.bocaf.source.bean.SearchQuotaResultBean;
import com.welmenix.bocaf.source.bean.SellLimitBillResultBean;
import com.welmenix.bocaf.source.bean.SendCodeResultBean;
import com.welmenix.bocaf.source.bean.SetPermitgOutResultBean;
import com.welmenix.bocaf.source.bean.TemplateAddOrUpdateResultBean;
import com.welmenix.bocaf.source.bean.TemplateDetailsResultBean;
import com.welmenix.bocaf.source.bean.TemplateListResultBean;
import com.welmenix.bocaf.source.bean.TestResultBean;
import com.welmenix.bocaf.source.bean.TradeFeeResultBean;
import com.welmenix.bocaf.source.bean.TradeMsgInfoResultBean;
import com.welmenix.bocaf.source.bean.UploadavatarResultBean;
import com.welmenix.bocaf.source.bean.UserAdditionalInfoBean;
import com.welmenix.bocaf.source.bean.ValidEtokenReq;
import com.welmenix.bocaf.source.bean.ValidEtokenResultBean;
import com.welmenix.bocaf.source.bean.ValidateCodeReq;
import com.welmenix.bocaf.source.bean.ValidateCodeResultBean;
import com.welmenix.bocaf.source.bean.privilege.DeleteCouponReqBean;
import com.welmenix.bocaf.source.bean.privilege.DeleteCouponResultBean;
import com.welmenix.bocaf.source.bean.privilege.FindCouponListReqBean;
import com.welmenix.bocaf.source.bean.privilege.FindCouponListResultBean;
import com.welmenix.bocaf.source.bean.privilege.GetCouponResultBean;
import com.welmenix.bocaf.source.bean.privilege.UpdateCouponInfoReqBean;
import com.welmenix.bocaf.source.bean.privilege.UpdateCouponInfoResultBean;
import com.welmenix.bocaf.source.bean.privilege.UserInfoBean;
import com.welmenix.bocaf.source.bean.req.AbroadRemitapplyReqBean;
import com.welmenix.bocaf.source.bean.req.AddNewCardCriteria;
import com.welmenix.bocaf.source.bean.req.BillOrderNewBean;
import com.welmenix.bocaf.source.bean.req.CBInquiryReqBean;
import com.welmenix.bocaf.source.bean.req.CBinsuranceAddBean;
import com.welmenix.bocaf.source.bean.req.ConcessionRateReqBean;
import com.welmenix.bocaf.source.bean.req.CreditBuyRepay;
import com.welmenix.bocaf.source.bean.req.CurrentCardBalanceReqBean;
import com.welmenix.bocaf.source.bean.req.DealDateReqBean;
import com.welmenix.bocaf.source.bean.req.DebitcReqBean;
import com.welmenix.bocaf.source.bean.req.DollarConvertReqBean;
import com.welmenix.bocaf.source.bean.req.EtokenBindingBean;
import com.welmenix.bocaf.source.bean.req.EtokenUnBindingBean;
import com.welmenix.bocaf.source.bean.req.ForeignLastMonthBean;
import com.welmenix.bocaf.source.bean.req.InternationalNetPostMoneyReqBean;
import com.welmenix.bocaf.source.bean.req.OpenMsgauthBean;
import com.welmenix.bocaf.source.bean.req.RegistRequestBean;
import com.welmenix.bocaf.source.bean.req.RemittanceReqBean;
import com.welmenix.bocaf.source.bean.req.SaleLimitQueryReqBean;
import com.welmenix.bocaf.source.bean.req.SaleLimitQueryReqBeanNew;
import com.welmenix.bocaf.source.bean.req.SaleOccLimitQueryReqBean;
import com.welmenix.bocaf.source.bean.req.SearchQuotaReqBean;
import com.welmenix.bocaf.source.bean.req.SellLimitBillReqBean;
import com.welmenix.bocaf.source.bean.req.SendchitReqBean;
import com.welmenix.bocaf.source.bean.req.SetPermitgOutBean;
import com.welmenix.bocaf.source.bean.req.TemplateAddBean;
import com.welmenix.bocaf.source.bean.req.TemplateUpdateBean;
import com.welmenix.bocaf.source.bean.req.TradeFeeReqBean;
import com.welmenix.bocaf.source.bean.req.TradeMsgReqBean;
import com.welmenix.bocaf.source.bean.transaction.BaseTransactionListQueryBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDetailCreditBalregainBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDetailCreditBuyrepayBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDetailDebitApplyBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDetailDebitBalregainBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDetailInternationalNetpostBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDetailOofBespeakBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDetailPredictDepositBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDetailQueryModelBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDetailReplaceVisacostBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDetailSalelimitBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDetailSetWarrantGooutBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionJiangSuBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListCreditBalregainBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListCreditBuyrepayBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListDebitApplyBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListDebitBalregainBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListInternationalNetpostBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListJiangsuBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListOofBespeakBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListPredictDepositBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListQueryModelBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListReplaceVisacostBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListSalelimitBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListSetWarrantGooutBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionZybxDetailBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionZybxListBean;
import com.welmenix.bocaf.source.net.basichttpclient.HttpRequestException;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聚合接口类
 */
public class BOCNetLib {
    /**
     * The single shared instance. getInstance creates it on first use and nothing in this class
     * replaces or clears it, so it stays for as long as the class remains loaded.
     */
    private static BOCNetLib mLib;
    /**
     * Builds and sends each request and returns the reply as text. Every public method calls it
     * first, before any parsing happens.
     */
    private BOCRequest mRequest;

    /**
     * Turns reply text into result beans for most methods. Methods that call parseJSON on a bean
     * or use Gson do not go through it.
     */
    private BOCParse mParse;

    /**
     * Private, so getInstance is the only source of instances. Both helpers get the same Context,
     * which is the one passed on the first getInstance call.
     */
    private BOCNetLib(Context context) {
        mRequest = new BOCRequest(context);
        mParse = new BOCParse(context);
    }

    /**
     * Returns the shared instance and creates it on first use. The context argument matters only
     * on that first call. For example, a first call with context A builds both helpers with A. A
     * later call with context B returns the same object, and B is never used.
     */
    public static BOCNetLib getInstance(Context context) {
        if (mLib == null) {
            // The lock and the second null check inside it stop two threads that both saw null
            // from each building an instance and then overwriting one another's.
            synchronized (BOCNetLib.class) {
                if (mLib == null)
                    mLib = new BOCNetLib(context);
            }
        }
        // Every call after the first returns this same object, whatever context it was given.
        return mLib;
    }

    /**
     * Passes the card number and password on as given, with no checks here, so empty or null
     * values reach the request helper unchanged.
     */
    public CreditbalregainResultBean creditbalregain(String cardNo,
                                                     String password) throws HttpRequestException, JSONException {
        String result = mRequest.creditbalregainRequest(cardNo, password);
        return mParse.parseCreditbalregain(result);
    }

    /**
     * 信用卡预约购汇还款查询
     */
    public CreditghhkqueryResultBean creditghhkquery(String cardNo, String customerId) throws HttpRequestException, JSONException {
        String result = mRequest.creditghhkqueryRequest(cardNo, customerId);
        return mParse.parseCreditghhkquery(result);
    }

    /**
     * The whole request bean goes to the request helper. The reply is read by parseCreditghhk, a
     * different parser from the one creditghhkquery uses.
     */
    public CreditghhkResultBean creditghhk(CreditBuyRepay bean) throws HttpRequestException, JSONException {
        String result = mRequest.creditghhkRequest(bean);
        return mParse.parseCreditghhk(result);
    }

    /**
     * Follows the same pattern as creditbalregain for debit cards. Its reply goes through
     * parseDebitbalregainquery, whose name adds a query suffix that this method's name does not
     * have.
     */
    public DebitbalregainResultBean debitbalregain(String cardNo,
                                                   String password) throws HttpRequestException, JSONException {
        String result = mRequest.debitbalregainRequest(cardNo, password);
        return mParse.parseDebitbalregainquery(result);
    }

    /**
     * 交易限额查询
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public SaleLimitQueryResultBean saleLimitQueryQuery(SaleLimitQueryReqBean bean)
            throws HttpRequestException, JSONException {
        // The request bean is forwarded unchanged, and parseSaleLimitQuery builds the result from
        // the reply.
        String result = mRequest.saleLimitQueryRequest(bean);
        return mParse.parseSaleLimitQuery(result);
    }

    /**
     * 第一次结汇
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public SellLimitBillResultBean settleLimitBill(boolean isFirstSettle, SellLimitBillReqBean bean)
            throws HttpRequestException, JSONException {
        // isFirstSettle reaches only the request helper. Any difference between a first and a
        // later settlement comes from how that helper uses the flag, because parseSettleLimitBill
        // gets the same kind of text in both cases.
        String result = mRequest.settleLimitBillRequest(isFirstSettle, bean);
        return mParse.parseSettleLimitBill(result);
    }


    /**
     * 第一次售汇
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public SellLimitBillResultBean sellLimitBill(boolean isFirstSell, SellLimitBillReqBean bean)
            throws HttpRequestException, JSONException {
        // As in settleLimitBill, the flag affects only the request. Replies go to
        // parseSellLimitBill, the same parser that settlementZhejiangRequest uses further down.
        String result = mRequest.sellLimitBillRequest(isFirstSell, bean);
        return mParse.parseSellLimitBill(result);
    }


    /**
     * Card number and password are forwarded in that order. The reply becomes a
     * ChargeConcessionsRateBean through parseChargeConcessionsRate.
     */
    public ChargeConcessionsRateBean chargeconcessionsrate(String cardNo,
                                                           String password) throws HttpRequestException, JSONException {
        String result = mRequest.chargeconcessionsrateRequest(cardNo, password);
        return mParse.parseChargeConcessionsRate(result);
    }

    /**
     * ifAddition is a boxed Boolean and is passed on as it is, so a null here reaches the request
     * helper. The six strings follow it in the order they are declared.
     */
    public AppFindUserListBean appfinduserinfo(Boolean ifAddition, String cardNo,
                                               String name, String idType, String idNo,
                                               String mobPhoNo,
                                               String registerAccType) throws HttpRequestException, JSONException {
        String r = mRequest.appfindusrinfoRequest(ifAddition, cardNo, name, idType,
                idNo, mobPhoNo, registerAccType);
        // The reply is read by parseUserCardInfo, yet the method returns it as an
        // AppFindUserListBean.
        return mParse.parseUserCardInfo(r);

    }

    /**
     * 获取现有卡余额
     */
    public CurrentCardBalanceResultBean getCurrentCardBalance(CurrentCardBalanceReqBean bean) throws HttpRequestException, JSONException {
        String r = mRequest.getCurrentCardBalance(bean);
        return mParse.parseCurrentCardBalance(r);
    }

    /**
     * 获取手续费
     */
    public TradeFeeResultBean getMainTradeFee(TradeFeeReqBean bean) throws HttpRequestException, JSONException {
        String r = mRequest.getMainTradeFee(bean);
        return mParse.parseTradeFee(r);
    }

    public DebitMutilCurrencyResultBean debitMutilCurrencyQuery(String cardNo)
            throws HttpRequestException, JSONException {
        // Only the card number is sent. parseDebitMutilCurrency builds the result.
        String result = mRequest.debitMutilCurrencyRequest(cardNo);
        return mParse.parseDebitMutilCurrency(result);
    }

    /**
     * Parses here instead of through BOCParse. The reply must be a JSON object or the JSONObject
     * constructor throws JSONException, and the result is whatever parseJSON returns on a new
     * FindParameterResultBean.
     */
    public FindParameterResultBean findparameter(String paramType, String paramKey)
            throws HttpRequestException, JSONException {
        String result = mRequest.findparameterRequest(paramType, paramKey);
        JSONObject obj = new JSONObject(result);
        return new FindParameterResultBean().parseJSON(obj);
    }

    /**
     * 获取汇率信息
     *
     * @param currencyCode <p/>
     *                     CHF：瑞士法郎<br/>
     *                     EUR：欧元 <br/>
     *                     GBP：英镑 <br/>
     *                     HKD：港币 <br/>
     *                     JPY：日元（100日元）<br/>
     *                     USD：美元 <br/>
     *                     CAD：加元 <br/>
     *                     AUD：澳元 <br/>
     *                     NZD：新西兰元 <br/>
     *                     SGD：新加坡元 <br/>
     *                     SEK：瑞典克朗 <br/>
     *                     DKK：丹麦克朗 <br/>
     *                     NOK：挪威克朗 <br/>
     *                     MOP：澳门元 <br/>
     *                     PLN：波兰兹罗提 <br/>
     *                     NGN：尼日利亚奈拉 <br/>
     *                     ZAR：南非兰特 <br/>
     *                     RUB：俄罗斯卢布 <br/>
     *                     SAR：沙特里亚尔
     */
    public RateCurrencyResultBean searchRete(String currencyCode)
            throws HttpRequestException, JSONException {
        // currencyCode is forwarded unchanged. Nothing here checks it against the codes documented
        // above, so any other string still goes to the request helper.
        RateCurrencyResultBean bean;
        String result = mRequest.searchRete(currencyCode);
        bean = mParse.parseRateCrrency(result);
        return bean;
    }

    public ConcessionRateResultBean searchConcessionRete(ConcessionRateReqBean bean)
            throws HttpRequestException, JSONException {
        // The concession request bean goes out as it is, and parseConcessionRateCrrency reads the
        // reply.
        String result = mRequest.searchConcessionRete(bean);
        return mParse.parseConcessionRateCrrency(result);
    }

    /**
     * 信用卡余额查询
     */
    public CreditBalanceBean creditblanceQuery(String cardNo, String cusNo)
            throws HttpRequestException, JSONException {
        CreditBalanceBean bean;
        // cardNo and cusNo go to creditbalsearch in that order, and parseCreditBlance builds the
        // result.
        String r = mRequest.creditbalsearch(cardNo, cusNo);
        bean = mParse.parseCreditBlance(r);
        return bean;
    }

    /**
     * 添加银行卡
     */
    public RtnmsgOnlyResponse addUserInfo(AddNewCardCriteria criteria) throws HttpRequestException, JSONException {
        String r = mRequest.addUserInfo(criteria);
        // parseSingleRtnmsg reduces the reply to a response that carries only a return message. No
        // other method here uses that parser.
        return mParse.parseSingleRtnmsg(r);
    }

    /**
     * 发送短信验证码
     */
    public ResultOnlyResponse sendchit(SendchitReqBean bean) throws HttpRequestException, JSONException {
        String r = mRequest.sendchitReq(bean);
        // parseSingleResult reads the reply into a ResultOnlyResponse, and callers read the
        // outcome from that object. Many other calls below share this parser.
        return mParse.parseSingleResult(r);
    }


    /**
     * 校验卡号
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public ResultOnlyResponse checkcardnoResult(String accNum) throws HttpRequestException, JSONException {
        // Only the account number is sent. The reply is reduced to a ResultOnlyResponse.
        String r = mRequest.checkcardnumber(accNum);
        return mParse.parseSingleResult(r);

    }

    /**
     * 检查 借记卡 是否注册手机银行
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public ResultOnlyResponse checkdebitmobilebank(String accNum, String customerId) throws HttpRequestException, JSONException {
        // Takes the same arguments and uses the same parser as checkDebitMobileBank below, but it
        // calls checkdebitmobilebank on the request helper instead of checkdebitmobilebankReq.
        // Which request goes out depends only on which of the two method names the caller uses.
        String r = mRequest.checkdebitmobilebank(accNum, customerId);
        return mParse.parseSingleResult(r);

    }

    /**
     * 检查 借记卡 是否注册手机银行
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public ResultOnlyResponse checkDebitMobileBank(String accountNum, String customerId)
            throws HttpRequestException, JSONException {
        // Differs from checkdebitmobilebank only in the request method it calls. The two public
        // names differ only in letter case, so check which one a call site uses before changing
        // either.
        String r = mRequest.checkdebitmobilebankReq(accountNum, customerId);
        return mParse.parseSingleResult(r);

    }


    public ResultOnlyResponse checkmobleinfoResult(RegistRequestBean bean)
            throws HttpRequestException, JSONException {
        // The whole registration bean is forwarded, and only a single result comes back.
        String r = mRequest.checkmobleinfo(bean);
        return mParse.parseSingleResult(r);

    }

    /**
     * 短信验证
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public ResultOnlyResponse messvalidate(String code) throws HttpRequestException, JSONException {
        // Only the code is passed. This class keeps nothing from an earlier sendchit call to pair
        // with it.
        String r = mRequest.messvalidateReq(code);
        return mParse.parseSingleResult(r);

    }

    /**
     * 冻结信用卡余额
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public ResultOnlyResponse creditballock(String customerId, String reorderFlag) throws HttpRequestException, JSONException {
        // customerId and reorderFlag are forwarded in that order without any checks.
        String r = mRequest.creditballock(customerId, reorderFlag);
        return mParse.parseSingleResult(r);
    }

    /**
     * 无卡校检手机短信
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public ResultOnlyResponse checkshortmessage(String cardno, String code, String customerId, String ifbocacc) throws HttpRequestException, JSONException {
        // The four strings go to the request helper in the order cardno, code, customerId,
        // ifbocacc. Swapping two of them at a call site would still compile, because all four are
        // strings.
        String r = mRequest.checkshortmessageReq(cardno, code, customerId, ifbocacc);
        return mParse.parseSingleResult(r);
    }

    /**
     * 手机银行密码校验
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public ResultOnlyResponse mobileBankCheckpwd(String accNm, String accDrawPwd, String customerId) throws HttpRequestException, JSONException {
        // The account number, password and customer id are forwarded in that order, and a single
        // result comes back.
        String r = mRequest.mobilebankcheckpwdReq(accNm, accDrawPwd, customerId);
        return mParse.parseSingleResult(r);
    }

    /**
     * 缴费列表
     */
    public BillResultBean billOrder(BillOrderNewBean bean) throws HttpRequestException, JSONException {
        String r = mRequest.billOrderReq(bean);
        // The reply must be a JSON object, or this constructor throws JSONException before
        // BillResultBean.parseJSON runs.
        JSONObject obj = new JSONObject(r);
        return new BillResultBean().parseJSON(obj);
    }

    /**
     * 查询城市地理位置信息
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public QueryGeoInfoBean querygeoinfo(String x1, String x2, String x3, String x4)
            throws HttpRequestException, JSONException {
        // x1 to x4 are forwarded in order without being inspected. querygeoinfoplus below produces
        // the same result type from a different request.
        String r = mRequest.querygeoinfo(x1, x2, x3, x4);
        JSONObject obj = new JSONObject(r);
        return new QueryGeoInfoBean().parseJSON(obj);

    }

    /**
     * 汇款请求
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public RemittanceResultBean remittance(RemittanceReqBean bean)
            throws HttpRequestException, JSONException {
        String r = mRequest.remittanceReq(bean);
        // The reply goes through parseInternationalnetpostmoney, which returns a
        // RemittanceResultBean. internationalNetpostMoney below parses its own reply locally into
        // a different bean type.
        return mParse.parseInternationalnetpostmoney(r);

    }

    /**
     * 国际网络速递网上寄款
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public InternationalNetPostMoneyResultBean internationalNetpostMoney(InternationalNetPostMoneyReqBean bean)
            throws HttpRequestException, JSONException {
        String r = mRequest.internationalNetpostMoneyReq(bean);
        // Parses locally rather than through BOCParse, so a reply that is not a JSON object fails
        // here with JSONException.
        JSONObject obj = new JSONObject(r);
        return new InternationalNetPostMoneyResultBean().parseJSON(obj);
    }

    /**
     * 查询借记卡用户信息
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public CardCusInfo querycardindcusinfoResult(String seqId, String accNm)
            throws HttpRequestException, JSONException {
        String r = mRequest.querycardindcusinfo(seqId, accNm);
        // seqId and accNm are forwarded in that order, and parseCardCusInfo builds the customer
        // info.
        return mParse.parseCardCusInfo(r);

    }

    /**
     * 用户附加信息
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public UserAdditionalInfoBean useradditionalinfo() throws HttpRequestException,
            JSONException {
        // Takes no arguments, so no user identifier is supplied from this class.
        String r = mRequest.useradditionalinfo();
        return mParse.parseUserinfo(r);
    }

    /**
     * 获取邮政编码对应的地址
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public PostAddrResultBean getPostAddressReq(String postid)
            throws HttpRequestException, JSONException {
        // The post code string is forwarded unchecked, and parsePostAddr reads the address reply.
        String r = mRequest.getPostAddressReq(postid);
        return mParse.parsePostAddr(r);

    }

    /**
     * 汇款申请
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public AbroadRemitapplyBean getAbroadremitapply(AbroadRemitapplyReqBean bean)
            throws HttpRequestException, JSONException {
        // The application bean goes out unchanged, and parseAbroadRemitapply builds the result.
        String r = mRequest.getAbroadremitapplyReq(bean);
        return mParse.parseAbroadRemitapply(r);
    }

    /**
     * 设置汇款许可证
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public SetPermitgOutResultBean setPpermitgoOut(SetPermitgOutBean bean)
            throws HttpRequestException, JSONException {
        // The request is built by setPpermitgoOutResultq, and the reply is read by
        // parsePermitgOutResult.
        String r = mRequest.setPpermitgoOutResultq(bean);
        return mParse.parsePermitgOutResult(r);

    }

    /**
     * 设置外汇上一个月的收入
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public ResultOnlyResponse getLastMoneth(ForeignLastMonthBean bean)
            throws HttpRequestException, JSONException {
        // Despite the get prefix, this calls setPpermitgoOutLastMonthResultq and returns only a
        // single-result response.
        String r = mRequest.setPpermitgoOutLastMonthResultq(bean);
        return mParse.parseSingleResult(r);

    }

    /**
     * @throws HttpRequestException
     * @throws JSONException
     */
    public ResultOnlyResponse setDelauth()
            throws HttpRequestException, JSONException {
        // Sends a request with no arguments and returns only a single-result response.
        String r = mRequest.setDelauthResultq();
        return mParse.parseSingleResult(r);

    }


    /**
     * 获取广告列表
     *
     * @throws HttpRequestException
     */
    public AdvertListResponse getAdlistResult()
            throws HttpRequestException {
        // Decoded with a new Gson instance instead of a parser, so only HttpRequestException is
        // declared. Malformed text raises Gson's unchecked JsonSyntaxException, and a null reply
        // gives a null result.
        String r = mRequest.adlistRequest();
        return new Gson().fromJson(r, AdvertListResponse.class);
    }

    /**
     * 获取广告详情
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public AdvertisingInfoBean advertising(String id)
            throws HttpRequestException, JSONException {
        // The advert id is forwarded, and parseAdvertising builds the detail bean.
        String r = mRequest.advertisingRequest(id);
        return mParse.parseAdvertising(r);
    }

    /**
     * 申请借记卡
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public DebitcApplyResultBean cardapplybookReq(DebitcReqBean bean)
            throws HttpRequestException, JSONException {
        String r = mRequest.cardapplybook(bean);
        // The reply must be a JSON object for the constructor to accept it.
        // DebitcApplyResultBean.parseJSON then fills the result.
        JSONObject obj = new JSONObject(r);
        return new DebitcApplyResultBean().parseJSON(obj);

    }

    public FindVersionResultBean findVersion()
            throws HttpRequestException, JSONException {
        // Takes no arguments. parseFindVersion reads the reply.
        String r = mRequest.findVersion();
        return mParse.parseFindVersion(r);

    }

    /**
     * Forwards uid first and the image data second, in that order.
     */
    public UploadavatarResultBean uploadavatar(String uid, String imagePath)
            throws HttpRequestException, JSONException {
        // imagePath carries the picture itself (Base64 JPEG from MineDetailActivity); this method
        // only parses the reply.
        String r = mRequest.uploadavatar(uid, imagePath);
        // parseUploadavatar reads the reply, and nothing here looks at the image data again.
        return mParse.parseUploadavatar(r);

    }

    public GetavatarResultBean getavatar(String customerId, String customerNm,
                                         String type) throws HttpRequestException, JSONException {
        // customerId, customerNm and type are forwarded in that order, and parseGetavatar reads
        // the reply.
        String r = mRequest.getavatar(customerId, customerNm, type);
        return mParse.parseGetavatar(r);

    }

    public NoticeResultBean notice(String pageNo, String pageSize)
            throws HttpRequestException, JSONException {
        // The page number and page size are strings and are forwarded without conversion or range
        // checks. Passing a number's text, for example "1" and "20", is up to the caller.
        String r = mRequest.notice(pageNo, pageSize);
        return mParse.parseNotice(r);

    }

    public NoticeDetailInfoResultBean noticedetail(String id)
            throws HttpRequestException, JSONException {
        // Only the notice id is sent, and parseNoticeDetailInfo builds the detail.
        String r = mRequest.noticedetail(id);
        return mParse.parseNoticeDetailInfo(r);
    }

    /**
     * 添加意见反馈
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public AddadviseResultBean addadvise(FeedbackBean bean)
            throws HttpRequestException, JSONException {

        // The feedback bean goes out as it is, and parseAddadvise reads the reply.
        String r = mRequest.addadvise(bean);
        return mParse.parseAddadvise(r);

    }

    /**
     * 获取最新海外新闻
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public AboradListBean getNewslist(AboradReqBean bean) throws HttpRequestException, JSONException {
        String r = mRequest.newslistRequest(bean);
        // Uses Gson like getAdlistResult. Malformed text raises Gson's unchecked
        // JsonSyntaxException rather than the declared JSONException.
        return new com.google.gson.Gson().fromJson(r, AboradListBean.class);
    }

    /**
     * 获取新闻详情
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public AboradNewsDetailBean getNewsDetail(String id) throws HttpRequestException, JSONException {
        String r = mRequest.newsdetailRequest(id);
        // A reply that is not a JSON object fails here with JSONException.
        // AboradNewsDetailBean.parseJSON fills the result.
        JSONObject obj = new JSONObject(r);
        return new AboradNewsDetailBean().parseJSON(obj);

    }

    /**
     * APP登录上送数据
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public ResultOnlyResponse appLoginData(String provinceCode, String instId,
                                           String cityCode) throws HttpRequestException, JSONException {
        // The three codes are forwarded in the order provinceCode, instId, cityCode. All three are
        // strings, so the compiler does not catch swapped values.
        String r = mRequest.appLoginResult(provinceCode, instId, cityCode);
        return mParse.parseSingleResult(r);
    }

    /**
     * 新增模板
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public TemplateAddOrUpdateResultBean saveTemplate(TemplateAddBean bean)
            throws HttpRequestException, JSONException {
        // Saving and updating share the result type TemplateAddOrUpdateResultBean but use
        // different request beans and request methods. Both parse locally.
        String r = mRequest.saveTemplateRequest(bean);
        JSONObject obj = new JSONObject(r);
        return new TemplateAddOrUpdateResultBean().parseJSON(obj);
    }

    /**
     * 修改模板
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public TemplateAddOrUpdateResultBean updateTemplate(TemplateUpdateBean bean)
            throws HttpRequestException, JSONException {
        // Same local parsing as saveTemplate, with the update request bean.
        String r = mRequest.updateTemplateRequest(bean);
        JSONObject obj = new JSONObject(r);
        return new TemplateAddOrUpdateResultBean().parseJSON(obj);
    }

    /**
     * 根据模板id查询模板详情
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public TemplateDetailsResultBean getTemplateDetails(String modno,
                                                        String templateType) throws HttpRequestException, JSONException {
        // modno and templateType are forwarded in that order, and the reply is parsed locally into
        // the details bean.
        String r = mRequest.getTemplateDetailsReq(modno, templateType);
        JSONObject obj = new JSONObject(r);
        return new TemplateDetailsResultBean().parseJSON(obj);

    }

    /**
     * 获取模板列表
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public TemplateListResultBean getTemplateList(String templateType)
            throws HttpRequestException, JSONException {
        // Only the template type is sent. The list bean is filled by its own parseJSON.
        String r = mRequest.getTemplateListReq(templateType);
        JSONObject obj = new JSONObject(r);
        return new TemplateListResultBean().parseJSON(obj);

    }

    /**
     * 根据模板modno删除模板
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public ResultOnlyResponse removeTemplateByModno(String modno)
            throws HttpRequestException, JSONException {
        // Only the modno is sent, and the outcome comes back as a single result.
        String r = mRequest.removeTemplateByModnoReq(modno);
        return mParse.parseSingleResult(r);
    }

    /**
     * 发送验证码（新增交易验证力度）
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public ResultOnlyResponse paysendchit(String modno, String type)
            throws HttpRequestException, JSONException {
        // One of three paysendchit overloads, and Java picks among them by argument list: two
        // strings here, a ValidEtokenReq, or a single certFlag string. Each calls the matching
        // paysendchitReq overload. This one and the certFlag one return ResultOnlyResponse, while
        // the ValidEtokenReq one returns ValidEtokenResultBean.
        String r = mRequest.paysendchitReq(modno, type);
        return mParse.parseSingleResult(r);
    }

    /**
     * 发送验证码（新增交易验证力度）
     */
    public ValidEtokenResultBean paysendchit(final ValidEtokenReq bean)
            throws HttpRequestException, JSONException {
        // Marking bean final only stops it being reassigned inside this method.
        // parseValidEtokenResult reads the reply.
        String request = mRequest.paysendchitReq(bean);
        return mParse.parseValidEtokenResult(request);
    }

    /**
     * 发送E令验证码
     */
    public ResultOnlyResponse paysendchit(String certFlag) throws HttpRequestException, JSONException {
        // A single string argument selects this overload. Its reply is reduced to a single result.
        String request = mRequest.paysendchitReq(certFlag);
        return mParse.parseSingleResult(request);
    }

    /**
     * 查询E令信息
     */
    public EtokenSearchResultBean queryetoken() throws HttpRequestException, JSONException {
        // The no-argument overload parses locally into EtokenSearchResultBean. queryetoken(String)
        // further down goes through BOCParse and returns QueryEtokenBean, so the two overloads
        // return different types.
        String request = mRequest.queryetokenReq();
        return new EtokenSearchResultBean().parseJSON(new JSONObject(request));
    }

    /**
     * 补发卡费用查询
     */
    public CertificateResultBean replacevisacost(CertificateFeeBean bean) throws HttpRequestException, JSONException {
        // The fee bean is forwarded, and parseCertificateResult builds the result.
        String request = mRequest.replacevisacost(bean);
        return mParse.parseCertificateResult(request);
    }

    /**
     * 外汇存款认定确认
     */
    public ResultOnlyResponse predictDepositCertify(PredictDepositBean bean) throws HttpRequestException, JSONException {
        // The deposit bean goes out, and only a single result comes back.
        String request = mRequest.predictDepositCertify(bean);
        return mParse.parseSingleResult(request);
    }

    /**
     * 单笔交易查询 - 信用卡余额还款查询
     */
    public TransactionDetailCreditBalregainBean transactionQueryCreditBalregainDetail(String tranId)
            throws HttpRequestException, JSONException {
        // Each detail query below takes only a transaction id, and each list query takes a
        // BaseTransactionListQueryBean. Every transaction type has its own request and parse
        // methods, and no two types share one.
        String request = mRequest.transactionQueryCreditBalregainDetail(tranId);
        return mParse.parseTransactionDetailCreditBalregain(request);
    }

    /**
     * 交易记录 - 信用卡余额还款查询
     */
    public TransactionListCreditBalregainBean transactionQueryCreditBalregainList(BaseTransactionListQueryBean bean)
            throws HttpRequestException, JSONException {
        // The list query bean is forwarded unchanged. Paging and filtering are not touched here.
        String request = mRequest.transactionQueryCreditBalregainList(bean);
        return mParse.parseTransactionListCreditBalregain(request);
    }

    /**
     * 单笔交易查询 - 借记卡欠款查询
     */
    public TransactionDetailDebitBalregainBean transactionQueryDebitBalregainDetail(String tranId)
            throws HttpRequestException, JSONException {
        // Debit detail request, read by parseTransactionDetailDebitBalregain.
        String request = mRequest.transactionQueryDebitBalregainDetail(tranId);
        return mParse.parseTransactionDetailDebitBalregain(request);
    }

    /**
     * 交易记录 - 借记卡欠款查询
     */
    public TransactionListDebitBalregainBean transactionQueryDebitBalregainList(BaseTransactionListQueryBean bean)
            throws HttpRequestException, JSONException {
        String request = mRequest.transactionQueryDebitBalregainList(bean);
        return mParse.parseTransactionListDebitBalregain(request);
    }

    /**
     * 单笔交易查询 - 信用卡还款购汇
     */
    public TransactionDetailCreditBuyrepayBean transactionQueryCreditBuyrepayDetail(String tranId)
            throws HttpRequestException, JSONException {
        // Credit buy-repay detail, read by its own parser.
        String request = mRequest.transactionQueryCreditBuyrepayDetail(tranId);
        return mParse.parseTransactionDetailCreditBuyrepay(request);
    }

    /**
     * 交易记录 - 信用卡还款购汇
     */
    public TransactionListCreditBuyrepayBean transactionQueryCreditBuyrepayList(BaseTransactionListQueryBean bean)
            throws HttpRequestException, JSONException {
        String request = mRequest.transactionQueryCreditBuyrepayList(bean);
        return mParse.parseTransactionListCreditBuyrepay(request);
    }

    /**
     * 单笔交易查询 - 个人结汇&售汇
     */
    public TransactionDetailSalelimitBean transactionQuerySalelimitDetail(String tranId)
            throws HttpRequestException, JSONException {
        // Only the tranId is sent for a single sale-limit record.
        String request = mRequest.transactionQuerySalelimitDetail(tranId);
        return mParse.parseTransactionDetailSalelimit(request);
    }

    /**
     * 交易记录 - 个人结汇&售汇
     */
    public TransactionListSalelimitBean transactionQuerySalelimitList(BaseTransactionListQueryBean bean, String t)
            throws HttpRequestException, JSONException {
        // The only list query with an extra argument. t goes to the request helper after the bean,
        // and the parser never sees it.
        String request = mRequest.transactionQuerySalelimitList(bean, t);
        return mParse.parseTransactionListSalelimit(request);
    }

    /**
     * 单笔交易查询 - 借记卡境外申办
     */
    public TransactionDetailDebitApplyBean transactionQueryDebitApplyDetail(String tranId)
            throws HttpRequestException, JSONException {
        // The reply is read by the debit-apply detail parser.
        String request = mRequest.transactionQueryDebitApplyDetail(tranId);
        return mParse.parseTransactionDetailDebitApply(request);
    }

    /**
     * 交易记录 - 借记卡境外申办
     */
    public TransactionListDebitApplyBean transactionQueryDebitApplyList(BaseTransactionListQueryBean bean)
            throws HttpRequestException, JSONException {
        String request = mRequest.transactionQueryDebitApplyList(bean);
        return mParse.parseTransactionListDebitApply(request);
    }

    /**
     * 单笔交易查询 - 设置汇款担保金查询
     */
    public TransactionDetailSetWarrantGooutBean transactionQuerySetWarrantGooutDetail(String tranId)
            throws HttpRequestException, JSONException {
        // Returns the detail bean for this transaction type, built by its own parser.
        String request = mRequest.transactionQuerySetWarrantGooutDetail(tranId);
        return mParse.parseTransactionDetailSetWarrantGoout(request);
    }

    /**
     * 交易记录 - 设置汇款担保金查询
     */
    public TransactionListSetWarrantGooutBean transactionQuerySetWarrantGooutList(BaseTransactionListQueryBean bean)
            throws HttpRequestException, JSONException {
        String request = mRequest.transactionQuerySetWarrantGooutList(bean);
        return mParse.parseTransactionListSetWarrantGoout(request);
    }

    /**
     * 单笔交易查询 - 境外预约
     */
    public TransactionDetailOofBespeakBean transactionQueryOofBespeakDetail(String tranId)
            throws HttpRequestException, JSONException {
        // Only the tranId is sent, and the reply is read by the detail parser for this type.
        String request = mRequest.transactionQueryOofBespeakDetail(tranId);
        return mParse.parseTransactionDetailOofBespeak(request);
    }

    /**
     * 交易记录 - 境外预约
     */
    public TransactionListOofBespeakBean transactionQueryOofBespeakList(BaseTransactionListQueryBean bean)
            throws HttpRequestException, JSONException {
        String request = mRequest.transactionQueryOofBespeakList(bean);
        return mParse.parseTransactionListOofBespeak(request);
    }

    /**
     * 单笔交易查询 - 补发借记卡查询
     */
    public TransactionDetailReplaceVisacostBean transactionQueryReplaceVisacostDetail(String tranId)
            throws HttpRequestException, JSONException {
        // Detail request for this type, with its own parser.
        String request = mRequest.transactionQueryReplaceVisacostDetail(tranId);
        return mParse.parseTransactionDetailReplaceVisacost(request);
    }

    /**
     * 交易记录 - 补发借记卡查询
     */
    public TransactionListReplaceVisacostBean transactionQueryReplaceVisacostList(BaseTransactionListQueryBean bean)
            throws HttpRequestException, JSONException {
        String request = mRequest.transactionQueryReplaceVisacostList(bean);
        return mParse.parseTransactionListReplaceVisacost(request);
    }

    /**
     * 单笔交易查询 - 外汇存款认定查询
     */
    public TransactionDetailPredictDepositBean transactionQueryPredictDepositDetail(String tranId)
            throws HttpRequestException, JSONException {
        // The tranId is forwarded, and the matching detail parser reads the reply.
        String request = mRequest.transactionQueryPredictDepositDetail(tranId);
        return mParse.parseTransactionDetailPredictDeposit(request);
    }

    /**
     * 交易记录 - 外汇存款认定查询
     */
    public TransactionListPredictDepositBean transactionQueryPredictDepositList(BaseTransactionListQueryBean bean)
            throws HttpRequestException, JSONException {
        String request = mRequest.transactionQueryPredictDepositList(bean);
        return mParse.parseTransactionListPredictDeposit(request);
    }

    /**
     * 交易记录 - 国际网络速递（跨境汇款）
     */
    public TransactionListInternationalNetpostBean transactionQueryInternationalNetpostList(BaseTransactionListQueryBean bean)
            throws HttpRequestException, JSONException {
        // The detail call for this type comes later, at
        // transactionQueryInternationalNetpostDetail.
        String request = mRequest.transactionQueryInternationalNetpostList(bean);
        return mParse.parseTransactionListInternationalNetpost(request);
    }

    /**
     * 交易时间查询
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public FindTradeTimeResultBean findTradeTime(String str) throws HttpRequestException, JSONException {
        // The reply is read by findTradeTimeQuery, whose name does not follow the parse-prefix
        // pattern most parsers here use.
        String r = mRequest.findTradeTimeRequest(str);
        return mParse.findTradeTimeQuery(r);
    }

    /**
     * 国金交易信息查询
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public TradeMsgInfoResultBean getTradeMsg(TradeMsgReqBean bean) throws HttpRequestException, JSONException {
        String r = mRequest.getTradeMsg(bean);
        // Parsed by getTradeMsgQuery, another parser without the parse prefix.
        return mParse.getTradeMsgQuery(r);
    }

    /**
     * 发送手机验证码
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public SendCodeResultBean sendCodeQuery(String str) throws HttpRequestException, JSONException {
        String r = mRequest.sendCodeRequest(str);
        // The phone-code reply goes to sendCodeSwitch, so look for the parser under that name.
        return mParse.sendCodeSwitch(r);
    }

    /**
     * 校验手机验证码
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public ValidateCodeResultBean validateCodetQuery(ValidateCodeReq req) throws HttpRequestException, JSONException {
        String r = mRequest.validateCodeRequest(req);
        // The request bean goes to validateCodeRequest, and validateCodeSwitch reads the reply.
        return mParse.validateCodeSwitch(r);
    }

    /**
     * 交易记录 - 江苏政务
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public TransactionListJiangsuBean transactionQueryJiangsuList(BaseTransactionListQueryBean bean)
            throws HttpRequestException, JSONException {
        String request = mRequest.transactionQueryJiangsuList(bean);
        // Standard list pattern, with its own request and parse methods.
        return mParse.parseTransactionListJiangsu(request);
    }

    /**
     * 单笔交易查询 - 江苏政务
     *
     * @throws HttpRequestException
     * @throws JSONException
     */
    public TransactionJiangSuBean transactionQueryJiangsuDetail(String tranId) throws HttpRequestException, JSONException {
        // Returns TransactionJiangSuBean, whose name lacks the Detail word used by the other
        // detail result types.
        String request = mRequest.transactionQueryJiangsuDetail(tranId);
        return mParse.parseTransactionDetailJiangsu(request);
    }

    /**
     * 单笔交易查询 - 国际网络速递（跨境汇款）
     */
    public TransactionDetailInternationalNetpostBean transactionQueryInternationalNetpostDetail(String tranId)
            throws HttpRequestException, JSONException {
        String request = mRequest.transactionQueryInternationalNetpostDetail(tranId);
        // Detail counterpart of transactionQueryInternationalNetpostList above.
        return mParse.parseTransactionDetailInternationalNetpost(request);
    }

    /**
     * 单笔交易查询 - 历史交易查询
     */
    public TransactionDetailQueryModelBean transactionQueryDetailQueryModel(String tranId)
            throws HttpRequestException, JSONException {
        String request = mRequest.transactionQueryDetailQueryModel(tranId);
        // History detail. Only the tranId is sent.
        return mParse.parseTransactionDetailQueryModel(request);
    }

    /**
     * 交易记录 - 历史交易查询
     */
    public TransactionListQueryModelBean transactionQueryListQueryModel(BaseTransactionListQueryBean bean)
            throws HttpRequestException, JSONException {
        String request = mRequest.transactionQueryListQueryModel(bean);
        // History list, using the shared list query bean.
        return mParse.parseTransactionListQueryModel(request);
    }

    /**
     * 一键查询
     */
    public CurrentoneQueryResultBean currentoneQuery(String customerId)
            throws HttpRequestException, JSONException {
        String request = mRequest.currentoneQueryReq(customerId);
        // The reply must be a JSON object. CurrentoneQueryResultBean.parseJSON fills the result.
        JSONObject obj = new JSONObject(request);
        return new CurrentoneQueryResultBean().parseJSON(obj);

    }

    /**
     * 查询城市地理位置信息
     */
    public QueryGeoInfoBean querygeoinfoplus(String longitude, String latitude,
                                             String addrText)
            throws HttpRequestException, JSONException {
        // Longitude comes before latitude here, while queryOrgInfo below takes latitude first.
        // Keep each call's own order when passing coordinates.
        String request = mRequest.querygeoinfoplusReq(longitude, latitude, addrText);
        JSONObject obj = new JSONObject(request);
        return new QueryGeoInfoBean().parseJSON(obj);

    }

    /**
     * 查询所在地周围分行（个人、个金）
     */
    public QueryOrgInfoBean queryOrgInfo(String LAT,
                                         String LNT, String SORT,
                                         String TYPE)
            throws HttpRequestException, JSONException {
        // The four strings are forwarded in the order LAT, LNT, SORT, TYPE, and
        // parseQueryOrgInfoBean reads the reply.
        String request = mRequest.queryorginfoReq(LAT, LNT, SORT, TYPE);
        return mParse.parseQueryOrgInfoBean(request);
    }

    /**
     * 投保查询
     */
    public CBInquiryBean inquiry_query(CBInquiryReqBean bean)
            throws HttpRequestException, JSONException {
        String request = mRequest.inquiryReq(bean);
        // The inquiry reply is parsed locally, so a reply that is not a JSON object fails here
        // with JSONException.
        JSONObject obj = new JSONObject(request);
        return new CBInquiryBean().parseJSON(obj);
    }

    /**
     * 投保添加
     */
    public CBInquiryAddBean insuranceAdd(CBinsuranceAddBean bean)
            throws HttpRequestException, JSONException {
        String request = mRequest.insuranceAddReq(bean);
        // Same local parsing pattern for adding a policy.
        JSONObject obj = new JSONObject(request);
        return new CBInquiryAddBean().parseJSON(obj);
    }

    /**
     * 未知状态投保查询
     */
    public CBIStateInquiryBean statusQuery(String orderno, String rolltoken)
            throws HttpRequestException, JSONException {
        // orderno and rolltoken go to unknownStatusQuery in that order, and the reply is parsed
        // locally into CBIStateInquiryBean.
        String request = mRequest.unknownStatusQuery(orderno, rolltoken);
        JSONObject obj = new JSONObject(request);
        return new CBIStateInquiryBean().parseJSON(obj);
    }

    /**
     * 交易记录 - 在招行信用卡预约还款
     */
    public TransactionZybxListBean transactionQueryZybxList(BaseTransactionListQueryBean bean)
            throws HttpRequestException, JSONException {
        String request = mRequest.zybxListQuery(bean);
        // The list uses zybxListQuery and parseZybxListQueryModel.
        return mParse.parseZybxListQueryModel(request);
    }

    /**
     * 单笔交易查询 - 在招行信用卡预约还款
     */
    public TransactionZybxDetailBean transactionQueryZybxDetail(String tranId)
            throws HttpRequestException, JSONException {
        String request = mRequest.zybxDetailQuery(tranId);
        // Detail counterpart, using zybxDetailQuery and parseZybxDetailQueryModel.
        return mParse.parseZybxDetailQueryModel(request);
    }

    /**
     * 圈存E令绑定
     */
    public ResultOnlyResponse bindetoken(EtokenBindingBean bean) throws HttpRequestException, JSONException {
        // The binding bean is forwarded, and only a single result comes back.
        String r = mRequest.bindetokenRequest(bean);
        return mParse.parseSingleResult(r);
    }

    /**
     * 圈存E令解绑
     */
    public ResultOnlyResponse unbindetoken(EtokenUnBindingBean bean) throws HttpRequestException, JSONException {
        // Unbinding mirrors bindetoken, with its own request bean and request method.
        String r = mRequest.unbindetokenRequest(bean);
        return mParse.parseSingleResult(r);
    }

    /**
     * 圈存E令查询
     */
    public QueryEtokenBean queryetoken(String bocCardNo) throws HttpRequestException, JSONException {
        // The String overload of queryetoken. It goes through BOCParse and returns
        // QueryEtokenBean.
        String r = mRequest.queryetokenRequest(bocCardNo);
        return mParse.parseQueryEtokenBean(r);
    }

    /**
     * 开通短信验证功能
     */
    public ResultOnlyResponse openmsgauth(OpenMsgauthBean bean) throws HttpRequestException, JSONException {
        // The bean is forwarded, and only a single result comes back.
        String r = mRequest.openmsgauthRequest(bean);
        return mParse.parseSingleResult(r);
    }

    /**
     * 一键查询-更多
     */
    public ADVBean adv(String orderno) throws HttpRequestException, JSONException {
        // orderno is the only input, and parseADVBean reads the reply.
        String r = mRequest.adv(orderno);
        return mParse.parseADVBean(r);
    }

    /**
     * 预约外汇额度查询
     */
    public SearchQuotaResultBean SearchQuota(SearchQuotaReqBean bean) throws HttpRequestException, JSONException {
        // The quota request bean is forwarded, and parseSearchQuotaBean builds the result.
        String r = mRequest.SearchQuota(bean);
        return mParse.parseSearchQuotaBean(r);
    }

    /**
     * 外汇预约
     */
    public ApplyReturnBean applyForBook(ApplyBean bean) throws HttpRequestException {
        // Declares only HttpRequestException, so parseApplyReturnBean throws no checked
        // JSONException. How bad text is handled is left to that parser.
        String r = mRequest.applyBook(bean);
        return mParse.parseApplyReturnBean(r);
    }

    /**
     * 冒用举证
     */
    public CheatProofResultBean proofAboutCheat(String orderNo) throws HttpRequestException, JSONException {
        // Only the order number is sent, and parseproofCheat reads the reply.
        String r = mRequest.proofAboutCheatRequest(orderNo);
        return mParse.parseproofCheat(r);
    }

    public TestResultBean proofAboutCheatTEST(String orderNo) throws HttpRequestException, JSONException {
        // A path separate from proofAboutCheat, with its own request method, parse method and
        // TestResultBean result. The two calls share nothing.
        String response = mRequest.proofAboutCheatRequestTEST(orderNo);
        return mParse.parseproofCheatTEST(response);
    }

    /**
     * 申请售汇结汇查询
     */
    public SaleOccLimitQueryResultBean settlementRequest(SaleOccLimitQueryReqBean bean, String url) throws HttpRequestException, JSONException {
        // The caller-supplied url goes to the request helper along with the bean and is not
        // checked here.
        String r = mRequest.settlementRequest(bean, url);
        return mParse.parseSettlementRequest(r);
    }

    /**
     * 结汇浙江
     */
    public SellLimitBillResultBean settlementZhejiangRequest(SellLimitBillReqBean bean) throws HttpRequestException, JSONException {
        // Reuses parseSellLimitBill, so this call returns the same result type as sellLimitBill.
        String r = mRequest.settlementZhejiangRequest(bean);
        return mParse.parseSellLimitBill(r);
    }

    /**
     * 二次签到确认
     */
    public ResultOnlyResponse signedConfirmation(SaleLimitQueryReqBeanNew bean) throws HttpRequestException, JSONException {
        // Uses the same request bean type as individualLimitQuery. The reply goes to
        // BOCParse.signedConfirmation, not parseSingleResult, although both return
        // ResultOnlyResponse.
        String r = mRequest.signedConfirmation(bean);
        return mParse.signedConfirmation(r);
    }

    /**
     * 换汇申请(美元个人结汇外卡申请)
     */
    public DollarConvertRespBean dollarConvertQuery(DollarConvertReqBean bean) throws JSONException, HttpRequestException {
        // The conversion request is forwarded, and BOCParse.dollarConvertQuery reads the reply.
        String r = mRequest.dollarConvertQuery(bean);
        return mParse.dollarConvertQuery(r);
    }

    /**
     * 境内个人结汇售汇
     */
    public SaleLimitQueryResultBeanNew individualLimitQuery(SaleLimitQueryReqBeanNew bean) throws JSONException, HttpRequestException {
        // The request and parse methods are named IndLimitQuery and IndiLimitQuery, not after this
        // method.
        String r = mRequest.IndLimitQuery(bean);
        return mParse.IndiLimitQuery(r);
    }

    /**
     * 外卡申请日期查询
     */
    public DealDateResultBean dealDateQuery(DealDateReqBean bean) throws JSONException, HttpRequestException {
        // The date request bean goes to DealDateQuery, and dealDateQuery reads the reply. The two
        // names differ only in their first letter's case.
        String r = mRequest.DealDateQuery(bean);
        return mParse.dealDateQuery(r);
    }

    /**
     * 省份信息查询
     */
    public AccountProviceQueryResult accountProviceQuery(String provinceName) throws HttpRequestException, JSONException {
        // Province lookup. The name is forwarded unchanged.
        String r = mRequest.AccountProviceQuery(provinceName);
        return mParse.accountProviceQuery(r);
    }

    /**
     * 开户城市信息查询
     */
    public AccountQueryResult accountQuery(String provinceName) throws JSONException, HttpRequestException {
        // Also takes a province name but calls AccountQuery and returns city results through
        // accountQuery.
        String r = mRequest.AccountQuery(provinceName);
        return mParse.accountQuery(r);
    }

    /**
     * 优惠开关检查
     */
    public PreferentialSwitchBean PreferentialSwitch(PreferentialSwitchBean bean) throws JSONException, HttpRequestException {
        // The same bean type serves as request and result. The parser gets only the reply text, so
        // the argument bean is not the object this method returns.
        String r = mRequest.PreferentialSwitch(bean);
        return mParse.PreferentialSwitch(r);
    }

    /**
     * 无效卡删除
     */
    public DeleteCouponResultBean deleteCoupon(String pmtCode, String couponId) throws JSONException, HttpRequestException {
        // Unlike most methods, this one builds its request bean from two plain strings by setting
        // the bean's public fields, so callers never create the bean themselves.
        DeleteCouponReqBean bean = new DeleteCouponReqBean();
        bean.pmtCode = pmtCode;
        bean.couponId = couponId;
        String r = mRequest.deleteCoupon(bean);
        return mParse.deleteCoupon(r);
    }

    /**
     * 优惠卡列表查询
     */
    public GetCouponResultBean getCoupon(String pmtCode) throws JSONException, HttpRequestException {
        // Only pmtCode is sent, and getCoupon on the parser reads the reply.
        String r = mRequest.getCoupon(pmtCode);
        return mParse.getCoupon(r);
    }

    /**
     * The update bean is forwarded unchanged, and a result bean is parsed from the reply.
     */
    public UpdateCouponInfoResultBean updateCouponInfo(UpdateCouponInfoReqBean bean) throws JSONException, HttpRequestException {
        String r = mRequest.updateCouponInfo(bean);
        return mParse.updateCouponInfo(r);
    }


    /**
     * 优惠卡刷新
     */
    public FindCouponListResultBean findCouponList(FindCouponListReqBean bean) throws JSONException, HttpRequestException {
        // The refresh request bean goes out, and findCouponList on the parser builds the list
        // result.
        String r = mRequest.findCouponList(bean);
        return mParse.findCouponList(r);
    }

    /**
     * Takes no arguments. It is parsed by parseUserInfo, which differs from the parseUserinfo used
     * by useradditionalinfo only in letter case.
     */
    public UserInfoBean queryUserInfo() throws HttpRequestException, JSONException {
        String r = mRequest.userInfo();
        return mParse.parseUserInfo(r);
    }
}
