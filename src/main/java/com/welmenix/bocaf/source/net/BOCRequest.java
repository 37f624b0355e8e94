/*
 * Turns each bank call into a blocking JSON POST: each public method names its endpoint and hands
 * post a request bean, loose key/value strings, or both. post builds one JSONObject from the
 * bean's own fields and then the pairs. send opens the connection, adds the shared headers, writes
 * the body and reads the reply, and saveCookies passes any Set-Cookie headers from a successful
 * reply to DranezaLogin. No state is kept between calls besides the Context and one Gson instance,
 * so calls are independent; because they block on the network, they must run off Android's main
 * thread.
 */
package com.welmenix.bocaf.source.net;

import android.content.Context;

import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.AboradReqBean;
import com.welmenix.bocaf.source.bean.ApplyBean;
import com.welmenix.bocaf.source.bean.CertificateFeeBean;
import com.welmenix.bocaf.source.bean.FeedbackBean;
import com.welmenix.bocaf.source.bean.PredictDepositBean;
import com.welmenix.bocaf.source.bean.PreferentialSwitchBean;
import com.welmenix.bocaf.source.bean.ValidEtokenReq;
import com.welmenix.bocaf.source.bean.ValidateCodeReq;
import com.welmenix.bocaf.source.bean.privilege.DeleteCouponReqBean;
import com.welmenix.bocaf.source.bean.privilege.FindCouponListReqBean;
import com.welmenix.bocaf.source.bean.privilege.UpdateCouponInfoReqBean;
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
import com.welmenix.bocaf.source.net.basichttpclient.HttpRequestException;
import com.welmenix.bocaf.source.net.login.DranezaLogin;
import com.welmenix.bocaf.source.net.login.OAuthService;
import com.welmenix.bocaf.source.utils.Logger;
import com.google.gson.Gson;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 银行接口请求：每个方法把参数以 JSON 提交到 Constants.SERVER/<方法名>，带公共 ASR 请求头和已保存的
 * cookie，阻塞等待并返回应答正文。传输失败或非 2xx 状态抛出 HttpRequestException。
 */
public class BOCRequest {

    /**
     * Used for both the connect timeout and the read timeout, in milliseconds: a call can wait
     * about 15 s to connect and up to 15 s for each read.
     */
    private static final int TIME_OUT = 15000;

    /**
     * Used only to build the shared request headers in send.
     */
    private final Context mContext;
    /**
     * Turns list and nested-object fields into JSON text inside post; every call reuses this one
     * instance.
     */
    private final Gson gson = new Gson();

    /**
     * The context is kept because send needs it to build the headers for every request.
     */
    public BOCRequest(Context context) {
        mContext = context;
    }

    /**
     * Sends lmtamt and accno; a null argument drops that key from the body instead of sending
     * null, and the same holds for every string pair below.
     */
    public String creditbalregainRequest(String lmtamt, String accno) throws HttpRequestException {
        return post("creditbalregainRequest", null, "lmtamt", lmtamt, "accno", accno);
    }

    public String creditghhkqueryRequest(String userid, String lmtamt) throws HttpRequestException {
        return post("creditghhkqueryRequest", null, "userid", userid, "lmtamt", lmtamt);
    }

    /**
     * Only the bean's own non-null fields are sent, so fields the caller never set do not appear
     * as keys.
     */
    public String creditghhkRequest(CreditBuyRepay bean) throws HttpRequestException {
        return post("creditghhkRequest", bean);
    }

    public String debitbalregainRequest(String lmtamt, String lrTag) throws HttpRequestException {
        return post("debitbalregainRequest", null, "lmtamt", lmtamt, "lrTag", lrTag);
    }

    public String saleLimitQueryRequest(SaleLimitQueryReqBean bean) throws HttpRequestException {
        return post("saleLimitQueryRequest", bean);
    }

    /**
     * The boolean is sent as the text "true" or "false" under isFirstSettle. It is put after the
     * bean's fields, so it replaces any bean field of the same name.
     */
    public String settleLimitBillRequest(boolean isFirstSettle, SellLimitBillReqBean bean) throws HttpRequestException {
        return post("settleLimitBillRequest", bean, "isFirstSettle", String.valueOf(isFirstSettle));
    }

    /**
     * Same shape as settleLimitBillRequest, but under the key isFirstSell.
     */
    public String sellLimitBillRequest(boolean isFirstSell, SellLimitBillReqBean bean) throws HttpRequestException {
        return post("sellLimitBillRequest", bean, "isFirstSell", String.valueOf(isFirstSell));
    }

    public String chargeconcessionsrateRequest(String cardNo, String password) throws HttpRequestException {
        return post("chargeconcessionsrateRequest", null, "cardNo", cardNo, "password", password);
    }

    /**
     * A null ifAddition leaves that key out; otherwise it is sent as "true" or "false". Seven
     * pairs make fourteen strings, so every key has its value.
     */
    public String appfindusrinfoRequest(Boolean ifAddition, String userid, String name, String idType, String idNo, String mobPhoNo, String registerAccType) throws HttpRequestException {
        return post("appfindusrinfoRequest", null, "ifAddition", ifAddition == null ? null : ifAddition.toString(), "userid", userid, "name", name, "idType", idType, "idNo", idNo, "mobPhoNo", mobPhoNo, "registerAccType", registerAccType);
    }

    public String getCurrentCardBalance(CurrentCardBalanceReqBean bean) throws HttpRequestException {
        return post("getCurrentCardBalance", bean);
    }

    public String getMainTradeFee(TradeFeeReqBean bean) throws HttpRequestException {
        return post("getMainTradeFee", bean);
    }

    public String debitMutilCurrencyRequest(String lmtamt) throws HttpRequestException {
        return post("debitMutilCurrencyRequest", null, "lmtamt", lmtamt);
    }

    public String findparameterRequest(String paramType, String paramKey) throws HttpRequestException {
        return post("findparameterRequest", null, "paramType", paramType, "paramKey", paramKey);
    }

    public String searchRete(String crrncy) throws HttpRequestException {
        return post("searchRete", null, "crrncy", crrncy);
    }

    /**
     * ConcessionRateReqBean sends flag, accNo, tranCur, route and tranType, each only when set.
     */
    public String searchConcessionRete(ConcessionRateReqBean bean) throws HttpRequestException {
        return post("searchConcessionRete", bean);
    }

    public String creditbalsearch(String userid, String lmtamt) throws HttpRequestException {
        return post("creditbalsearch", null, "userid", userid, "lmtamt", lmtamt);
    }

    /**
     * Unset card fields, such as a missing alias, are omitted rather than sent as empty.
     */
    public String addUserInfo(AddNewCardCriteria criteria) throws HttpRequestException {
        return post("addUserInfo", criteria);
    }

    public String sendchitReq(SendchitReqBean bean) throws HttpRequestException {
        return post("sendchitReq", bean);
    }

    public String checkcardnumber(String accNum) throws HttpRequestException {
        return post("checkcardnumber", null, "accNum", accNum);
    }

    public String checkdebitmobilebank(String accNum, String customerId) throws HttpRequestException {
        return post("checkdebitmobilebank", null, "accNum", accNum, "customerId", customerId);
    }

    public String checkdebitmobilebankReq(String accountNum, String customerId) throws HttpRequestException {
        return post("checkdebitmobilebankReq", null, "accountNum", accountNum, "customerId", customerId);
    }

    public String checkmobleinfo(RegistRequestBean bean) throws HttpRequestException {
        return post("checkmobleinfo", bean);
    }

    public String messvalidateReq(String code) throws HttpRequestException {
        return post("messvalidateReq", null, "code", code);
    }

    public String creditballock(String customerId, String reorderFlag) throws HttpRequestException {
        return post("creditballock", null, "customerId", customerId, "reorderFlag", reorderFlag);
    }

    public String checkshortmessageReq(String cardno, String code, String customerId, String ifbocacc) throws HttpRequestException {
        return post("checkshortmessageReq", null, "cardno", cardno, "code", code, "customerId", customerId, "ifbocacc", ifbocacc);
    }

    public String mobilebankcheckpwdReq(String accNm, String accDrawPwd, String customerId) throws HttpRequestException {
        return post("mobilebankcheckpwdReq", null, "accNm", accNm, "accDrawPwd", accDrawPwd, "customerId", customerId);
    }

    public String billOrderReq(BillOrderNewBean bean) throws HttpRequestException {
        return post("billOrderReq", bean);
    }

    /**
     * Four pairs under the keys x1 to x4, each dropped when its value is null.
     */
    public String querygeoinfo(String x1, String x2, String x3, String x4) throws HttpRequestException {
        return post("querygeoinfo", null, "x1", x1, "x2", x2, "x3", x3, "x4", x4);
    }

    public String remittanceReq(RemittanceReqBean bean) throws HttpRequestException {
        return post("remittanceReq", bean);
    }

    public String internationalNetpostMoneyReq(InternationalNetPostMoneyReqBean bean) throws HttpRequestException {
        return post("internationalNetpostMoneyReq", bean);
    }

    public String querycardindcusinfo(String accno, String lmtamt) throws HttpRequestException {
        return post("querycardindcusinfo", null, "accno", accno, "lmtamt", lmtamt);
    }

    /**
     * Reads IApplication.userid at call time; if it is still null, the body is sent as {} with no
     * userid key.
     */
    public String useradditionalinfo() throws HttpRequestException {
        return post("useradditionalinfo", null, "userid", IApplication.userid);
    }

    public String getPostAddressReq(String postid) throws HttpRequestException {
        return post("getPostAddressReq", null, "postid", postid);
    }

    public String getAbroadremitapplyReq(AbroadRemitapplyReqBean bean) throws HttpRequestException {
        return post("getAbroadremitapplyReq", bean);
    }

    public String setPpermitgoOutResultq(SetPermitgOutBean bean) throws HttpRequestException {
        return post("setPpermitgoOutResultq", bean);
    }

    /**
     * Posts userid, startTimestamp and endTimestamp from the bean, leaving out any that are unset.
     */
    public String setPpermitgoOutLastMonthResultq(ForeignLastMonthBean bean) throws HttpRequestException {
        return post("setPpermitgoOutLastMonthResultq", bean);
    }

    /**
     * Same userid rule as useradditionalinfo: read at call time and omitted when null.
     */
    public String setDelauthResultq() throws HttpRequestException {
        return post("setDelauthResultq", null, "userid", IApplication.userid);
    }

    /**
     * Same userid rule as useradditionalinfo.
     */
    public String adlistRequest() throws HttpRequestException {
        return post("adlistRequest", null, "userid", IApplication.userid);
    }

    public String advertisingRequest(String id) throws HttpRequestException {
        return post("advertisingRequest", null, "id", id);
    }

    public String cardapplybook(DebitcReqBean bean) throws HttpRequestException {
        return post("cardapplybook", bean);
    }

    /**
     * Same userid rule as useradditionalinfo.
     */
    public String findVersion() throws HttpRequestException {
        return post("findVersion", null, "userid", IApplication.userid);
    }

    /** image: the picture itself, Base64 (MineDetailActivity sends the cropped JPEG so). */
    public String uploadavatar(String uid, String image) throws HttpRequestException {
        return post("uploadavatar", null, "uid", uid, "image", image);
    }

    public String getavatar(String customerId, String userid, String type) throws HttpRequestException {
        return post("getavatar", null, "customerId", customerId, "userid", userid, "type", type);
    }

    /**
     * Paging values travel as strings: pageNo "1" and pageSize "10" give a body holding
     * "pageNo":"1" and "pageSize":"10".
     */
    public String notice(String pageNo, String pageSize) throws HttpRequestException {
        return post("notice", null, "pageNo", pageNo, "pageSize", pageSize);
    }

    public String noticedetail(String id) throws HttpRequestException {
        return post("noticedetail", null, "id", id);
    }

    public String addadvise(FeedbackBean bean) throws HttpRequestException {
        return post("addadvise", bean);
    }

    public String newslistRequest(AboradReqBean bean) throws HttpRequestException {
        return post("newslistRequest", bean);
    }

    public String newsdetailRequest(String id) throws HttpRequestException {
        return post("newsdetailRequest", null, "id", id);
    }

    public String appLoginResult(String user_id, String access_token, String refresh_token) throws HttpRequestException {
        return post("appLoginResult", null, "user_id", user_id, "access_token", access_token, "refresh_token", refresh_token);
    }

    public String saveTemplateRequest(TemplateAddBean bean) throws HttpRequestException {
        return post("saveTemplateRequest", bean);
    }

    public String updateTemplateRequest(TemplateUpdateBean bean) throws HttpRequestException {
        return post("updateTemplateRequest", bean);
    }

    public String getTemplateDetailsReq(String modno, String templateType) throws HttpRequestException {
        return post("getTemplateDetailsReq", null, "modno", modno, "templateType", templateType);
    }

    public String getTemplateListReq(String templateType) throws HttpRequestException {
        return post("getTemplateListReq", null, "templateType", templateType);
    }

    public String removeTemplateByModnoReq(String modno) throws HttpRequestException {
        return post("removeTemplateByModnoReq", null, "modno", modno);
    }

    /**
     * Three overloads post to the same paysendchitReq endpoint; this one sends modno and type.
     */
    public String paysendchitReq(String modno, String type) throws HttpRequestException {
        return post("paysendchitReq", null, "modno", modno, "type", type);
    }

    /**
     * This overload sends the bean's own fields instead of loose pairs.
     */
    public String paysendchitReq(ValidEtokenReq bean) throws HttpRequestException {
        return post("paysendchitReq", bean);
    }

    /**
     * This overload sends only certFlag, or an empty body when it is null.
     */
    public String paysendchitReq(String certFlag) throws HttpRequestException {
        return post("paysendchitReq", null, "certFlag", certFlag);
    }

    /**
     * Same userid rule as useradditionalinfo.
     */
    public String queryetokenReq() throws HttpRequestException {
        return post("queryetokenReq", null, "userid", IApplication.userid);
    }

    public String replacevisacost(CertificateFeeBean bean) throws HttpRequestException {
        return post("replacevisacost", bean);
    }

    /**
     * The String fields go as text and accounts as a JSON array; only fields declared on
     * PredictDepositBean itself are read.
     */
    public String predictDepositCertify(PredictDepositBean bean) throws HttpRequestException {
        return post("predictDepositCertify", bean);
    }

    /**
     * Each detail query here and below posts the single key tranId to its own endpoint.
     */
    public String transactionQueryCreditBalregainDetail(String tranId) throws HttpRequestException {
        return post("transactionQueryCreditBalregainDetail", null, "tranId", tranId);
    }

    /**
     * Each list query here and below posts the five BaseTransactionListQueryBean keys that are
     * set, userId, pageNo, pageSize, startDate and endDate, to its own endpoint.
     */
    public String transactionQueryCreditBalregainList(BaseTransactionListQueryBean bean) throws HttpRequestException {
        return post("transactionQueryCreditBalregainList", bean);
    }

    public String transactionQueryDebitBalregainDetail(String tranId) throws HttpRequestException {
        return post("transactionQueryDebitBalregainDetail", null, "tranId", tranId);
    }

    public String transactionQueryDebitBalregainList(BaseTransactionListQueryBean bean) throws HttpRequestException {
        return post("transactionQueryDebitBalregainList", bean);
    }

    public String transactionQueryCreditBuyrepayDetail(String tranId) throws HttpRequestException {
        return post("transactionQueryCreditBuyrepayDetail", null, "tranId", tranId);
    }

    public String transactionQueryCreditBuyrepayList(BaseTransactionListQueryBean bean) throws HttpRequestException {
        return post("transactionQueryCreditBuyrepayList", bean);
    }

    public String transactionQuerySalelimitDetail(String tranId) throws HttpRequestException {
        return post("transactionQuerySalelimitDetail", null, "tranId", tranId);
    }

    /**
     * Adds the key t after the paging fields; a null t leaves only the paging keys.
     */
    public String transactionQuerySalelimitList(BaseTransactionListQueryBean bean, String t) throws HttpRequestException {
        return post("transactionQuerySalelimitList", bean, "t", t);
    }

    public String transactionQueryDebitApplyDetail(String tranId) throws HttpRequestException {
        return post("transactionQueryDebitApplyDetail", null, "tranId", tranId);
    }

    public String transactionQueryDebitApplyList(BaseTransactionListQueryBean bean) throws HttpRequestException {
        return post("transactionQueryDebitApplyList", bean);
    }

    public String transactionQuerySetWarrantGooutDetail(String tranId) throws HttpRequestException {
        return post("transactionQuerySetWarrantGooutDetail", null, "tranId", tranId);
    }

    public String transactionQuerySetWarrantGooutList(BaseTransactionListQueryBean bean) throws HttpRequestException {
        return post("transactionQuerySetWarrantGooutList", bean);
    }

    public String transactionQueryOofBespeakDetail(String tranId) throws HttpRequestException {
        return post("transactionQueryOofBespeakDetail", null, "tranId", tranId);
    }

    public String transactionQueryOofBespeakList(BaseTransactionListQueryBean bean) throws HttpRequestException {
        return post("transactionQueryOofBespeakList", bean);
    }

    public String transactionQueryReplaceVisacostDetail(String tranId) throws HttpRequestException {
        return post("transactionQueryReplaceVisacostDetail", null, "tranId", tranId);
    }

    public String transactionQueryReplaceVisacostList(BaseTransactionListQueryBean bean) throws HttpRequestException {
        return post("transactionQueryReplaceVisacostList", bean);
    }

    public String transactionQueryPredictDepositDetail(String tranId) throws HttpRequestException {
        return post("transactionQueryPredictDepositDetail", null, "tranId", tranId);
    }

    public String transactionQueryPredictDepositList(BaseTransactionListQueryBean bean) throws HttpRequestException {
        return post("transactionQueryPredictDepositList", bean);
    }

    public String transactionQueryInternationalNetpostList(BaseTransactionListQueryBean bean) throws HttpRequestException {
        return post("transactionQueryInternationalNetpostList", bean);
    }

    public String findTradeTimeRequest(String str) throws HttpRequestException {
        return post("findTradeTimeRequest", null, "str", str);
    }

    public String getTradeMsg(TradeMsgReqBean bean) throws HttpRequestException {
        return post("getTradeMsg", bean);
    }

    public String sendCodeRequest(String str) throws HttpRequestException {
        return post("sendCodeRequest", null, "str", str);
    }

    public String validateCodeRequest(ValidateCodeReq req) throws HttpRequestException {
        return post("validateCodeRequest", req);
    }

    /**
     * Follows the same list-bean pattern as the transactionQuery list calls.
     */
    public String transactionQueryJiangsuList(BaseTransactionListQueryBean bean) throws HttpRequestException {
        return post("transactionQueryJiangsuList", bean);
    }

    public String transactionQueryJiangsuDetail(String tranId) throws HttpRequestException {
        return post("transactionQueryJiangsuDetail", null, "tranId", tranId);
    }

    public String transactionQueryInternationalNetpostDetail(String tranId) throws HttpRequestException {
        return post("transactionQueryInternationalNetpostDetail", null, "tranId", tranId);
    }

    public String transactionQueryDetailQueryModel(String tranId) throws HttpRequestException {
        return post("transactionQueryDetailQueryModel", null, "tranId", tranId);
    }

    public String transactionQueryListQueryModel(BaseTransactionListQueryBean bean) throws HttpRequestException {
        return post("transactionQueryListQueryModel", bean);
    }

    public String currentoneQueryReq(String customerId) throws HttpRequestException {
        return post("currentoneQueryReq", null, "customerId", customerId);
    }

    public String querygeoinfoplusReq(String longitude, String latitude, String addrText) throws HttpRequestException {
        return post("querygeoinfoplusReq", null, "longitude", longitude, "latitude", latitude, "addrText", addrText);
    }

    public String queryorginfoReq(String LAT, String LNT, String SORT, String TYPE) throws HttpRequestException {
        return post("queryorginfoReq", null, "LAT", LAT, "LNT", LNT, "SORT", SORT, "TYPE", TYPE);
    }

    public String inquiryReq(CBInquiryReqBean bean) throws HttpRequestException {
        return post("inquiryReq", bean);
    }

    public String insuranceAddReq(CBinsuranceAddBean bean) throws HttpRequestException {
        return post("insuranceAddReq", bean);
    }

    public String unknownStatusQuery(String orderno, String rolltoken) throws HttpRequestException {
        return post("unknownStatusQuery", null, "orderno", orderno, "rolltoken", rolltoken);
    }

    /**
     * zybx list and detail follow the same list-bean and tranId pattern as the transactionQuery
     * calls.
     */
    public String zybxListQuery(BaseTransactionListQueryBean bean) throws HttpRequestException {
        return post("zybxListQuery", bean);
    }

    public String zybxDetailQuery(String tranId) throws HttpRequestException {
        return post("zybxDetailQuery", null, "tranId", tranId);
    }

    /**
     * EtokenBindingBean posts userid and etokenno, leaving out either one if it is unset.
     */
    public String bindetokenRequest(EtokenBindingBean bean) throws HttpRequestException {
        return post("bindetokenRequest", bean);
    }

    /**
     * Posts userid, passtype and passno from the bean.
     */
    public String unbindetokenRequest(EtokenUnBindingBean bean) throws HttpRequestException {
        return post("unbindetokenRequest", bean);
    }

    /**
     * Unlike queryetokenReq, which reads IApplication.userid, this takes the user id as an
     * argument and posts to a different endpoint.
     */
    public String queryetokenRequest(String userid) throws HttpRequestException {
        return post("queryetokenRequest", null, "userid", userid);
    }

    /**
     * Posts up to five keys from OpenMsgauthBean: userid, cusid, username, passtype and passno.
     */
    public String openmsgauthRequest(OpenMsgauthBean bean) throws HttpRequestException {
        return post("openmsgauthRequest", bean);
    }

    public String adv(String orderno) throws HttpRequestException {
        return post("adv", null, "orderno", orderno);
    }

    public String SearchQuota(SearchQuotaReqBean bean) throws HttpRequestException {
        return post("SearchQuota", bean);
    }

    public String applyBook(ApplyBean bean) throws HttpRequestException {
        return post("applyBook", bean);
    }

    public String proofAboutCheatRequest(String orderNo) throws HttpRequestException {
        return post("proofAboutCheatRequest", null, "orderNo", orderNo);
    }

    /**
     * Sends the same orderNo body as proofAboutCheatRequest, but to a separate endpoint name.
     */
    public String proofAboutCheatRequestTEST(String orderNo) throws HttpRequestException {
        return post("proofAboutCheatRequestTEST", null, "orderNo", orderNo);
    }

    /**
     * transType is put after the bean's fields, so it replaces a bean field of the same name.
     */
    public String settlementRequest(SaleOccLimitQueryReqBean bean, String transType) throws HttpRequestException {
        return post("settlementRequest", bean, "transType", transType);
    }

    public String settlementZhejiangRequest(SellLimitBillReqBean bean) throws HttpRequestException {
        return post("settlementZhejiangRequest", bean);
    }

    public String signedConfirmation(SaleLimitQueryReqBeanNew bean) throws HttpRequestException {
        return post("signedConfirmation", bean);
    }

    public String dollarConvertQuery(DollarConvertReqBean bean) throws HttpRequestException {
        return post("dollarConvertQuery", bean);
    }

    public String IndLimitQuery(SaleLimitQueryReqBeanNew bean) throws HttpRequestException {
        return post("IndLimitQuery", bean);
    }

    public String DealDateQuery(DealDateReqBean bean) throws HttpRequestException {
        return post("DealDateQuery", bean);
    }

    public String AccountProviceQuery(String provinceName) throws HttpRequestException {
        return post("AccountProviceQuery", null, "provinceName", provinceName);
    }

    /**
     * Takes the same provinceName key as AccountProviceQuery but calls a different endpoint.
     */
    public String AccountQuery(String provinceName) throws HttpRequestException {
        return post("AccountQuery", null, "provinceName", provinceName);
    }

    public String PreferentialSwitch(PreferentialSwitchBean bean) throws HttpRequestException {
        return post("PreferentialSwitch", bean);
    }

    public String deleteCoupon(DeleteCouponReqBean bean) throws HttpRequestException {
        return post("deleteCoupon", bean);
    }

    public String getCoupon(String pmtCode) throws HttpRequestException {
        return post("getCoupon", null, "pmtCode", pmtCode);
    }

    public String updateCouponInfo(UpdateCouponInfoReqBean bean) throws HttpRequestException {
        return post("updateCouponInfo", bean);
    }

    public String findCouponList(FindCouponListReqBean bean) throws HttpRequestException {
        return post("findCouponList", bean);
    }

    /**
     * Same userid rule as useradditionalinfo.
     */
    public String userInfo() throws HttpRequestException {
        return post("userInfo", null, "userid", IApplication.userid);
    }

    /**
     * Posts the bean's declared fields (Strings as they are, numbers and flags as text, lists and
     * nested objects as JSON; nulls and statics left out) plus the key/value pairs.
     */
    private String post(String method, Object bean, String... keyValues) throws HttpRequestException {
        // Bean fields are put first and the pairs after them; because put replaces values, a pair
        // overrides a bean field with the same key.
        JSONObject body = new JSONObject();
        try {
            if (bean != null) {
                // getDeclaredFields covers only the bean's own class, so inherited fields are not
                // posted: a subclass of BaseTransactionListQueryBean would send only the fields it
                // adds.
                for (Field field : bean.getClass().getDeclaredFields()) {
                    // Besides statics such as serialVersionUID, transient fields are skipped too.
                    if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) {
                        continue;
                    }
                    // Needed because the beans' fields are private; without it, field.get throws
                    // IllegalAccessException.
                    field.setAccessible(true);
                    Object value = field.get(bean);
                    if (value == null) {
                        continue;
                    }
                    // Example: an int 3 becomes "3" and a boolean true becomes "true", so every
                    // scalar reaches the server as a string.
                    if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                        body.put(field.getName(), String.valueOf(value));
                    } else {
                        // Gson writes the value as JSON text and JSONTokener reads it back as a
                        // JSONArray or JSONObject, so a list nests as a real array instead of a
                        // quoted string.
                        body.put(field.getName(), new JSONTokener(gson.toJson(value)).nextValue());
                    }
                }
            }
            // Walks the pairs two at a time; with an odd count the last key has no value and is
            // dropped, so five strings yield two pairs.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                // A null value leaves its key out, just as a null bean field does.
                if (keyValues[i + 1] != null) {
                    body.put(keyValues[i], keyValues[i + 1]);
                }
            }
        } catch (IllegalAccessException e) {
            // Reflection failures are wrapped, so callers only ever handle HttpRequestException.
            throw new HttpRequestException(method + ": " + e, e);
        } catch (JSONException e) {
            // A body that cannot be built is reported with the method name, the same way as a
            // network failure.
            throw new HttpRequestException(method + ": " + e, e);
        }
        // The finished object is serialized once here; send adds nothing to the body.
        return send(method, body.toString());
    }

    private String send(String method, String body) throws HttpRequestException {
        HttpURLConnection conn = null;
        try {
            // Logs the full endpoint address before each call.
            Logger.d("url---->" + Constants.SERVER + "/" + method);
            // The endpoint is Constants.SERVER and the method name joined by one slash, so a
            // SERVER value ending in a slash would produce a double slash.
            conn = (HttpURLConnection) new URL(Constants.SERVER + "/" + method).openConnection();
            conn.setConnectTimeout(TIME_OUT);
            conn.setReadTimeout(TIME_OUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // The body is written as UTF-8 below, matching the charset declared here.
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setRequestProperty("Accept", "application/json");
            // Public headers are generated afresh for each request; setRequestProperty replaces
            // values, so a header here with the name Content-Type or Accept overrides the value
            // set above.
            for (Map.Entry<String, String> header : OAuthService.genPublicAsrHeader(mContext).entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            // Getting the output stream opens the connection, so every header must be set before
            // this line; setting one afterwards throws IllegalStateException.
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // Blocks until the reply status arrives; a timeout here surfaces as an IOException,
            // caught below.
            int status = conn.getResponseCode();
            // Example: a 500 status fails here with the message "method: HTTP 500", before any
            // cookie is saved or the body is read.
            if (status < 200 || status > 299) {
                throw new HttpRequestException(method + ": HTTP " + status);
            }
            // Cookies are kept only from successful replies.
            saveCookies(conn);
            // The reply body is decoded as UTF-8, whatever charset the reply declares.
            return new String(readAll(conn.getInputStream()), "UTF-8");
        } catch (IOException e) {
            throw new HttpRequestException(method + ": " + e, e);
        } finally {
            // The return value is fully read before finally runs, so disconnecting here does not
            // cut the body short; it also runs on every failure.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** Keeps the session cookie that the answer sets, as the sign-in handlers do. */
    private static void saveCookies(HttpURLConnection conn) {
        // Gathers Set-Cookie values into Apache Header objects, the form DranezaLogin.saveCookies
        // takes.
        List<Header> headers = new ArrayList<Header>();
        for (Map.Entry<String, List<String>> field : conn.getHeaderFields().entrySet()) {
            // HttpURLConnection files the status line under a null key, hence the null check; the
            // name comparison ignores case.
            if (field.getKey() != null && "Set-Cookie".equalsIgnoreCase(field.getKey())) {
                // A reply that sets several cookies yields one header per value.
                for (String value : field.getValue()) {
                    headers.add(new BasicHeader("Set-Cookie", value));
                }
            }
        }
        // When no Set-Cookie header arrives, nothing is passed on and the saved cookies are left
        // untouched.
        if (!headers.isEmpty()) {
            DranezaLogin.saveCookies(headers.toArray(new Header[headers.size()]));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            // Copies the stream in 4 KB chunks until read returns -1, so reply size is bounded
            // only by memory.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bout.write(buffer, 0, len);
            }
            return bout.toByteArray();
        } finally {
            // The stream is closed even when a read fails.
            in.close();
        }
    }
}
