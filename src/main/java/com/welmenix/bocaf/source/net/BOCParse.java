/*
 * Turns the raw JSON text of server responses into typed result beans, with one method per
 * response type, each taking the whole response string and returning a newly built bean. Two
 * decoding routes are used: most methods wrap the text in an org.json JSONObject and hand it to
 * the bean's own parseJSON, while the rest let Gson map the text onto the bean class by
 * reflection. The only shared state is one Gson instance created in the constructor. Several
 * Gson-based methods build a fresh Gson per call instead, which decodes the same way because
 * neither instance is configured. No method needs another to have been called first.
 */
package com.welmenix.bocaf.source.net;

import android.content.Context;

import com.welmenix.bocaf.source.bean.ADVBean;
import com.welmenix.bocaf.source.bean.AbroadRemitapplyBean;
import com.welmenix.bocaf.source.bean.AccountProviceQueryResult;
import com.welmenix.bocaf.source.bean.AccountQueryResult;
import com.welmenix.bocaf.source.bean.AddadviseResultBean;
import com.welmenix.bocaf.source.bean.AdvertisingInfoBean;
import com.welmenix.bocaf.source.bean.AppFindUserListBean;
import com.welmenix.bocaf.source.bean.ApplyReturnBean;
import com.welmenix.bocaf.source.bean.CardCusInfo;
import com.welmenix.bocaf.source.bean.CertificateResultBean;
import com.welmenix.bocaf.source.bean.ChargeConcessionsRateBean;
import com.welmenix.bocaf.source.bean.CheatProofResultBean;
import com.welmenix.bocaf.source.bean.ConcessionRateResultBean;
import com.welmenix.bocaf.source.bean.CreditBalanceBean;
import com.welmenix.bocaf.source.bean.CreditbalregainResultBean;
import com.welmenix.bocaf.source.bean.CreditghhkResultBean;
import com.welmenix.bocaf.source.bean.CreditghhkqueryResultBean;
import com.welmenix.bocaf.source.bean.CurrentCardBalanceResultBean;
import com.welmenix.bocaf.source.bean.DealDateResultBean;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyResultBean;
import com.welmenix.bocaf.source.bean.DebitbalregainResultBean;
import com.welmenix.bocaf.source.bean.DollarConvertRespBean;
import com.welmenix.bocaf.source.bean.FindTradeTimeResultBean;
import com.welmenix.bocaf.source.bean.FindVersionResultBean;
import com.welmenix.bocaf.source.bean.FirstPageResultBean;
import com.welmenix.bocaf.source.bean.GetavatarResultBean;
import com.welmenix.bocaf.source.bean.NoticeDetailInfoResultBean;
import com.welmenix.bocaf.source.bean.NoticeResultBean;
import com.welmenix.bocaf.source.bean.OauthTokenBean;
import com.welmenix.bocaf.source.bean.PostAddrResultBean;
import com.welmenix.bocaf.source.bean.PreferentialSwitchBean;
import com.welmenix.bocaf.source.bean.QueryEtokenBean;
import com.welmenix.bocaf.source.bean.QueryGeoInfoBean;
import com.welmenix.bocaf.source.bean.QueryOrgInfoBean;
import com.welmenix.bocaf.source.bean.QueryUseridInfo;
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
import com.welmenix.bocaf.source.bean.TestResultBean;
import com.welmenix.bocaf.source.bean.TradeFeeResultBean;
import com.welmenix.bocaf.source.bean.TradeMsgInfoResultBean;
import com.welmenix.bocaf.source.bean.UploadavatarResultBean;
import com.welmenix.bocaf.source.bean.UserAdditionalInfoBean;
import com.welmenix.bocaf.source.bean.ValidEtokenResultBean;
import com.welmenix.bocaf.source.bean.ValidateCodeResultBean;
import com.welmenix.bocaf.source.bean.privilege.DeleteCouponResultBean;
import com.welmenix.bocaf.source.bean.privilege.FindCouponListResultBean;
import com.welmenix.bocaf.source.bean.privilege.GetCouponResultBean;
import com.welmenix.bocaf.source.bean.privilege.UpdateCouponInfoResultBean;
import com.welmenix.bocaf.source.bean.privilege.UserInfoBean;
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
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state that varies per response, so one instance can parse any number of responses in
 * any order.
 */
public class BOCParse {
	/**
	 * Set once in the constructor and never reassigned. A Gson object keeps no per-call state, so
	 * this one instance is reused by every method that reads the field.
	 */
	private Gson gson;
	
    public BOCParse(Context context) {
        super();
        
        // Must be assigned before any method that uses the field runs. The methods that call new
        // Gson() themselves do not depend on it.
        gson = new Gson();
    }
    
    public CreditbalregainResultBean parseCreditbalregain(String response) throws JSONException{
    	// The JSONObject constructor throws JSONException when the text is empty, malformed, or
    	// has a top-level value that is not an object, such as "[]" or "\"ok\"". In that case the
    	// exception reaches the caller before any bean is created. The same holds for every
    	// JSONObject-based method below.
    	JSONObject jb = new JSONObject(response);
        CreditbalregainResultBean resultBean = new CreditbalregainResultBean();
        // The method returns whatever parseJSON hands back, so the bean class alone decides which
        // keys are read and how absent keys are treated.
        return resultBean.parseJSON(jb);
    }
    
    /**
     * Uses the same two-step route: build the JSON tree first, then let the bean read its own
     * fields from it.
     */
    public CreditghhkqueryResultBean parseCreditghhkquery(String response) throws JSONException{
    	JSONObject jb = new JSONObject(response);
        CreditghhkqueryResultBean resultBean = new CreditghhkqueryResultBean();
        return resultBean.parseJSON(jb);
    }
    
    /**
     * Any JSONException thrown by the bean's parseJSON is not caught here, so it reaches the
     * caller just as a malformed-text error would.
     */
    public CreditghhkResultBean parseCreditghhk(String response)throws JSONException{
    	JSONObject jb = new JSONObject(response);
    	CreditghhkResultBean resultBean = new CreditghhkResultBean();
        return resultBean.parseJSON(jb);
    }
    
    /**
     * The bean instance is local and a new one is made on every call, so results from separate
     * responses never share a bean.
     */
    public DebitbalregainResultBean parseDebitbalregainquery(String response)throws JSONException{
    	JSONObject jb = new JSONObject(response);
    	DebitbalregainResultBean resultBean = new DebitbalregainResultBean();
        return resultBean.parseJSON(jb);
    }
    
    /**
     * Decodes with JSONObject plus parseJSON, not Gson, so key names are matched by the bean's own
     * code rather than by its field names.
     */
    public SaleLimitQueryResultBean parseSaleLimitQuery(String response)throws JSONException{
    	JSONObject jb = new JSONObject(response);
    	SaleLimitQueryResultBean resultBean = new SaleLimitQueryResultBean();
        return resultBean.parseJSON(jb);
    }
    
    /**
     * This method and parseSellLimitBill run the same steps and return the same bean type, so
     * either gives the same result for the same text.
     */
    public SellLimitBillResultBean parseSettleLimitBill(String response)throws JSONException{
    	JSONObject jb = new JSONObject(response);
    	SellLimitBillResultBean resultBean = new SellLimitBillResultBean();
        return resultBean.parseJSON(jb);
    }
    
    /**
     * Same steps as parseSettleLimitBill above: the text is parsed to a JSONObject, then read by
     * SellLimitBillResultBean.parseJSON.
     */
    public SellLimitBillResultBean parseSellLimitBill(String response)throws JSONException{
        JSONObject jb = new JSONObject(response);
        SellLimitBillResultBean resultBean = new SellLimitBillResultBean();
        return resultBean.parseJSON(jb);
    }
    
    /**
     * Input must be a single JSON object; anything else fails at the JSONObject step with
     * JSONException.
     */
    public ChargeConcessionsRateBean parseChargeConcessionsRate(String response)throws JSONException{
    	JSONObject jb = new JSONObject(response);
        ChargeConcessionsRateBean resultBean = new ChargeConcessionsRateBean();
        return resultBean.parseJSON(jb);
    }
    
    /**
     * Produces the same AppFindUserListBean, by the same steps, as parseAppFindUserInfo further
     * down.
     */
    public AppFindUserListBean parseUserCardInfo(String response)throws JSONException{
    	JSONObject jb = new JSONObject(response);
        AppFindUserListBean resultBean = new AppFindUserListBean();
        return resultBean.parseJSON(jb);
    }
    
    /**
     * Like the other org.json routes, a null result can come only from the bean's parseJSON, never
     * from this method's own code.
     */
    public CurrentCardBalanceResultBean parseCurrentCardBalance(String response)throws JSONException{
    	JSONObject jb = new JSONObject(response);
        CurrentCardBalanceResultBean resultBean = new CurrentCardBalanceResultBean();
        return resultBean.parseJSON(jb);
    }
    
    /**
     * Parses the fee response into a TradeFeeResultBean through the bean's parseJSON, passing
     * errors to the caller unchanged.
     */
    public TradeFeeResultBean parseTradeFee(String response)throws JSONException{
    	JSONObject jb = new JSONObject(response);
        TradeFeeResultBean resultBean = new TradeFeeResultBean();
        return resultBean.parseJSON(jb);
    }
    
    /**
	 * 通过柜面获取借记卡多币种余额信息
	 */
	public DebitMutilCurrencyResultBean parseDebitMutilCurrency(String response)throws JSONException{
		// Follows the same JSONObject-then-parseJSON route as the methods above it.
		JSONObject jb = new JSONObject(response);
		DebitMutilCurrencyResultBean resultBean = new DebitMutilCurrencyResultBean();
        return resultBean.parseJSON(jb);
	}
	
    /**
     * Builds the JSON tree first, then lets RateCurrencyResultBean.parseJSON read the fields it
     * needs.
     */
    public RateCurrencyResultBean parseRateCrrency(String response) throws JSONException{
		JSONObject jb = new JSONObject(response);
		RateCurrencyResultBean resultBean = new RateCurrencyResultBean();
        return resultBean.parseJSON(jb);
    }
    
    /**
     * Uses the same route as parseRateCrrency but with a different bean, so the two responses are
     * read by separate parseJSON code.
     */
    public ConcessionRateResultBean parseConcessionRateCrrency(String response) throws JSONException{
		JSONObject jb = new JSONObject(response);
		ConcessionRateResultBean resultBean = new ConcessionRateResultBean();
        return resultBean.parseJSON(jb);
    }
    
    /**
     * The returned QueryUseridInfo is whatever its parseJSON returns after reading the parsed
     * object.
     */
    public QueryUseridInfo parsehseduserId(String response) throws JSONException{
        JSONObject jb = new JSONObject(response);
        QueryUseridInfo resultBean = new QueryUseridInfo();
        return resultBean.parseJSON(jb);
    }
    
    /**
     * The token response goes through org.json rather than Gson, so its field mapping is defined
     * in OauthTokenBean.parseJSON.
     */
    public OauthTokenBean parsehOauthToken(String response) throws JSONException{
        JSONObject jb = new JSONObject(response);
        OauthTokenBean resultBean = new OauthTokenBean();
        return resultBean.parseJSON(jb);
    }
    
    /**
     * Has the same body as parseUserCardInfo; both yield an AppFindUserListBean built by its
     * parseJSON.
     */
    public AppFindUserListBean parseAppFindUserInfo(String response)throws JSONException{
    	JSONObject jb = new JSONObject(response);
        AppFindUserListBean resultBean = new AppFindUserListBean();
        return resultBean.parseJSON(jb);
    }
    
    /**
     * Wraps the text in a JSONObject and defers all field reading to CreditBalanceBean.parseJSON.
     */
    public CreditBalanceBean parseCreditBlance(String response)throws JSONException{
    	JSONObject jb = new JSONObject(response);
    	CreditBalanceBean resultBean = new CreditBalanceBean();
        return resultBean.parseJSON(jb);
    }
    
    /**
	 * 解析唯一的result标签
	 */
	public ResultOnlyResponse parseSingleResult(String response)throws JSONException{
		// Returns the same kind of result as signedConfirmation further down, since both pass the
		// object to ResultOnlyResponse.parseJSON.
		JSONObject jb = new JSONObject(response);
		ResultOnlyResponse resultBean = new ResultOnlyResponse();
        return resultBean.parseJSON(jb);
	}
	
	/**
	 * 解析唯一的rtnmsg标签
	 */
	public RtnmsgOnlyResponse parseSingleRtnmsg(String response)throws JSONException {
		// Parses the text to an object, then lets RtnmsgOnlyResponse.parseJSON pick out its one
		// field.
		JSONObject jb = new JSONObject(response);
		RtnmsgOnlyResponse resultBean = new RtnmsgOnlyResponse();
        return resultBean.parseJSON(jb);
	}
	
	 public QueryGeoInfoBean parseGeoinfo(String response)throws JSONException{
			// Gson returns null for a null or empty string instead of throwing, so callers of the
			// Gson-based methods must check for null. Malformed text raises Gson's unchecked
			// JsonSyntaxException, not the declared JSONException, so a catch of JSONException
			// will not catch it.
			return gson.fromJson(response, QueryGeoInfoBean.class);
	 }
	 
	 public UserAdditionalInfoBean parseUserinfo(String response)throws JSONException{
			// Gson fills fields whose names match the JSON keys. Keys with no matching field are
			// ignored, and fields with no matching key keep whatever value the bean's construction
			// gives them.
			return gson.fromJson(response, UserAdditionalInfoBean.class);
	 }
	 
	 /**
	  * Switches back to the org.json route, so a malformed response here throws the checked
	  * JSONException.
	  */
	 public CardCusInfo parseCardCusInfo(String response) throws JSONException {
			JSONObject jb = new JSONObject(response);
			CardCusInfo resultBean = new CardCusInfo();
			return resultBean.parseJSON(jb);
	 }
	  
	 /**
	  * The remittance result is read by RemittanceResultBean.parseJSON from the parsed object.
	  */
	 public RemittanceResultBean parseInternationalnetpostmoney(String response) throws JSONException {
			JSONObject jb = new JSONObject(response);
			RemittanceResultBean resultBean = new RemittanceResultBean();
			return resultBean.parseJSON(jb);
	 }
	 
	/**
	 * Follows the JSONObject-then-parseJSON route, with no extra handling of the result.
	 */
	public SetPermitgOutResultBean parsePermitgOutResult(String response)throws JSONException {
		JSONObject jb = new JSONObject(response);
		SetPermitgOutResultBean resultBean =  new SetPermitgOutResultBean();
		return resultBean.parseJSON(jb);
	}
 	
	/**
	 * Builds a fresh AbroadRemitapplyBean for each call and returns what its parseJSON gives back.
	 */
	public AbroadRemitapplyBean parseAbroadRemitapply(String response) throws JSONException {
		JSONObject jb = new JSONObject(response);
		AbroadRemitapplyBean resultBean =  new AbroadRemitapplyBean();
		return resultBean.parseJSON(jb);
	}
	
	/**
	 * Hands the parsed address object to PostAddrResultBean.parseJSON.
	 */
	public PostAddrResultBean parsePostAddr(String response) throws JSONException {
		JSONObject jb = new JSONObject(response);
		 PostAddrResultBean resultBean =  new PostAddrResultBean();
		return resultBean.parseJSON(jb);
	}

	// 广告周边
	public FirstPageResultBean parseAdminpageResult(String response)throws JSONException {
		// Uses org.json, so the home-page result depends on FirstPageResultBean.parseJSON for key
		// handling.
		JSONObject jb = new JSONObject(response);
		FirstPageResultBean resultBean = new FirstPageResultBean();
        return resultBean.parseJSON(jb);
	} 
	
	// 获取图片
	public GetavatarResultBean parseAdlist(String response)throws JSONException {
		// Decodes into the same GetavatarResultBean type as parseGetavatar, using the same shared
		// Gson, so both methods give equal results for the same text.
		return gson.fromJson(response, GetavatarResultBean.class);
	} 
	
	// 获得广告详细信息 
	public AdvertisingInfoBean parseAdvertising(String response)throws JSONException {
		JSONObject jb = new JSONObject(response);
		// Unlike the image-list method above it, this one uses org.json and the bean's parseJSON.
		AdvertisingInfoBean resultBean = new AdvertisingInfoBean();
		return resultBean.parseJSON(jb);
	}
	
	// 检查版本 
	public FindVersionResultBean parseFindVersion(String response) throws JSONException  {

		// Gson maps the whole text onto FindVersionResultBean. With an empty string the result is
		// null rather than an exception.
		return gson.fromJson(response, FindVersionResultBean.class);
		
	} 

	// 上传图片
	public UploadavatarResultBean parseUploadavatar(String response)throws JSONException {		
		// Top-level JSON that is not an object, such as an array, makes Gson throw
		// JsonSyntaxException, because it expects an object for a bean class.
		return gson.fromJson(response, UploadavatarResultBean.class);
	} 
	
	// 获取头像
	public GetavatarResultBean parseGetavatar(String response)throws JSONException {		
		// Uses the shared Gson instance, so decoding follows default Gson settings with no custom
		// adapters.
		return gson.fromJson(response, GetavatarResultBean.class);
	} 
	
	// 查询公告
	public NoticeResultBean parseNotice(String response)throws JSONException {		
		// Returns null when the response is null or empty, since Gson's fromJson does so for that
		// input.
		return gson.fromJson(response, NoticeResultBean.class);
	} 
	
	public NoticeDetailInfoResultBean parseNoticeDetailInfo(String response)throws JSONException {		
		// Field names in NoticeDetailInfoResultBean must match the JSON keys exactly, because
		// default Gson applies no renaming policy.
		return gson.fromJson(response,NoticeDetailInfoResultBean.class);
	}

	public AddadviseResultBean parseAddadvise(String response)throws JSONException {		
		// Decodes with the shared Gson, with the same null and exception behaviour as the other
		// Gson-based methods.
		return gson.fromJson(response, AddadviseResultBean.class);
	}
	 public CertificateResultBean parseCertificateResult(String Response)throws JSONException{
			// The parameter is capitalised here but is used like every other response string.
			return gson.fromJson(Response, CertificateResultBean.class);
	 }
	/** 智能变现 */
	/*信用卡透支  余额查询*/
	public TransactionDetailCreditBalregainBean parseTransactionDetailCreditBalregain(String response)throws JSONException {
		// Creates a new default Gson for this single call. It decodes exactly as the shared field
		// would, because neither is configured.
		return new Gson().fromJson(response, TransactionDetailCreditBalregainBean.class);
	} 
	
    public TransactionListCreditBalregainBean parseTransactionListCreditBalregain(String response)throws JSONException {
		// The list and detail responses for this transaction kind decode into separate bean
		// classes, so each must be paired with its own method.
		return new Gson().fromJson(response, TransactionListCreditBalregainBean.class);
	} 
    
    /*借记卡透支 余额查询*/
	public TransactionDetailDebitBalregainBean parseTransactionDetailDebitBalregain(String response)throws JSONException {
		// Uses a per-call Gson; an empty response yields null rather than an exception.
		return new Gson().fromJson(response, TransactionDetailDebitBalregainBean.class);
	} 
	
    public TransactionListDebitBalregainBean parseTransactionListDebitBalregain(String response)throws JSONException {
		// Decodes the list response into TransactionListDebitBalregainBean by matching field names
		// to keys.
		return new Gson().fromJson(response, TransactionListDebitBalregainBean.class);
	} 
    
    /*信用卡代还*/
	public TransactionDetailCreditBuyrepayBean parseTransactionDetailCreditBuyrepay(String response)throws JSONException {
		// Decodes the detail response with a new default Gson, with no adapters or naming policy.
		return new Gson().fromJson(response, TransactionDetailCreditBuyrepayBean.class);
	} 
	
    public TransactionListCreditBuyrepayBean parseTransactionListCreditBuyrepay(String response)throws JSONException {
		// Decodes the list counterpart of the method above, with the same null-on-empty behaviour.
		return new Gson().fromJson(response, TransactionListCreditBuyrepayBean.class);
	} 
    
    /*董事个人本外币结售汇交易=个人结售汇?*/
	public TransactionDetailSalelimitBean parseTransactionDetailSalelimit(String response)throws JSONException {
		// Malformed text raises Gson's unchecked JsonSyntaxException, even though the signature
		// declares only JSONException.
		return new Gson().fromJson(response, TransactionDetailSalelimitBean.class);
	} 
	
    public TransactionListSalelimitBean parseTransactionListSalelimit(String response)throws JSONException {
		// A new Gson is built for each call, so nothing carries over between responses.
		return new Gson().fromJson(response, TransactionListSalelimitBean.class);
	} 
    
    /*投资者延迟交割=个人远期结售汇*/
	public TransactionDetailDebitApplyBean parseTransactionDetailDebitApply(String response)throws JSONException {
		// Maps the detail response onto TransactionDetailDebitApplyBean by field name.
		return new Gson().fromJson(response, TransactionDetailDebitApplyBean.class);
	} 
	
    public TransactionListDebitApplyBean parseTransactionListDebitApply(String response)throws JSONException {
		// Paired with the detail method above; each targets its own bean class.
		return new Gson().fromJson(response, TransactionListDebitApplyBean.class);
	} 
    
    /*集合汇款申请书修改追加=集合汇款*/
	public TransactionDetailSetWarrantGooutBean parseTransactionDetailSetWarrantGoout(String response)throws JSONException {
		// Decodes with a fresh default Gson, which behaves the same as the shared instance.
		return new Gson().fromJson(response, TransactionDetailSetWarrantGooutBean.class);
	} 
	
    public TransactionListSetWarrantGooutBean parseTransactionListSetWarrantGoout(String response)throws JSONException {
		// Returns null for a null or empty response.
		return new Gson().fromJson(response, TransactionListSetWarrantGooutBean.class);
	} 
    
    /*预约外汇资金业务=个人预约买卖外汇*/
	public TransactionDetailOofBespeakBean parseTransactionDetailOofBespeak(String response)throws JSONException {
		// Decodes the detail response through reflection on TransactionDetailOofBespeakBean's
		// fields.
		return new Gson().fromJson(response, TransactionDetailOofBespeakBean.class);
	} 
	
    public TransactionListOofBespeakBean parseTransactionListOofBespeak(String response)throws JSONException {
		// Decodes the list counterpart of the reservation detail method above.
		return new Gson().fromJson(response, TransactionListOofBespeakBean.class);
	} 
    
    /*替名结汇=境外汇款结汇申请*/
	public TransactionDetailReplaceVisacostBean parseTransactionDetailReplaceVisacost(String response)throws JSONException {
		// Default Gson matching applies: keys with no field are skipped without error.
		return new Gson().fromJson(response, TransactionDetailReplaceVisacostBean.class);
	} 
	
    public TransactionListReplaceVisacostBean parseTransactionListReplaceVisacost(String response)throws JSONException {
		// Maps the list response onto TransactionListReplaceVisacostBean by field name.
		return new Gson().fromJson(response, TransactionListReplaceVisacostBean.class);
	} 
    
    /*预约结期=定期存款预约*/
	public TransactionDetailPredictDepositBean parseTransactionDetailPredictDeposit(String response)throws JSONException {
		// Decodes the detail response with a per-call Gson.
		return new Gson().fromJson(response, TransactionDetailPredictDepositBean.class);
	} 
	
    public TransactionListPredictDepositBean parseTransactionListPredictDeposit(String response)throws JSONException {
		// Decodes the list counterpart of the deposit detail method above.
		return new Gson().fromJson(response, TransactionListPredictDepositBean.class);
	} 
	
    public TransactionListInternationalNetpostBean parseTransactionListInternationalNetpost(String response)throws JSONException {
		// Its detail counterpart, parseTransactionDetailInternationalNetpost, comes a few methods
		// below rather than right next to it.
		return new Gson().fromJson(response, TransactionListInternationalNetpostBean.class);
	} 
    
    public TransactionListJiangsuBean parseTransactionListJiangsu(String response)throws JSONException {
		// The matching detail decoder is parseTransactionDetailJiangsu, which returns
		// TransactionJiangSuBean.
		return new Gson().fromJson(response, TransactionListJiangsuBean.class);
	}
    
    public TransactionJiangSuBean parseTransactionDetailJiangsu(String response)throws JSONException {
    	// Decodes into TransactionJiangSuBean, which breaks the TransactionDetail… naming used by
    	// the other detail beans.
    	return new Gson().fromJson(response, TransactionJiangSuBean.class);
    }

	public TransactionDetailInternationalNetpostBean parseTransactionDetailInternationalNetpost(String response)throws JSONException {
			// Detail counterpart of parseTransactionListInternationalNetpost, decoded with a fresh
			// Gson.
			return new Gson().fromJson(response, TransactionDetailInternationalNetpostBean.class);
	} 
    
	public TransactionDetailQueryModelBean parseTransactionDetailQueryModel(String response)throws JSONException {
		// Decodes the detail response into TransactionDetailQueryModelBean by field name.
		return new Gson().fromJson(response, TransactionDetailQueryModelBean.class);
	} 
	
	public TransactionListQueryModelBean parseTransactionListQueryModel(String response)throws JSONException {
		// List counterpart of the method above, with the same null-on-empty behaviour.
		return new Gson().fromJson(response, TransactionListQueryModelBean.class);
	}
	
    /**********智能变现***********/

	/**人民币资金归集列表*/
	public TransactionZybxListBean parseZybxListQueryModel(String response)throws JSONException {
		// Decodes the list response with a new default Gson, so a malformed response raises
		// JsonSyntaxException.
		return new Gson().fromJson(response, TransactionZybxListBean.class);
	}
	/**人民币资金归集详情*/
	public TransactionZybxDetailBean parseZybxDetailQueryModel(String response)throws JSONException {
		// Detail counterpart of the list method above, using the same per-call Gson route.
		return new Gson().fromJson(response, TransactionZybxDetailBean.class);
	}

	public FindTradeTimeResultBean findTradeTimeQuery(String response) throws JSONException{
		// Despite the query-style name, this method only parses a response; it makes no request.
		JSONObject jb = new JSONObject(response);
		FindTradeTimeResultBean resultBean = new FindTradeTimeResultBean();
		return resultBean.parseJSON(jb);
	}
	
	public TradeMsgInfoResultBean getTradeMsgQuery(String response) throws JSONException{
		// Wraps the text in a JSONObject and lets TradeMsgInfoResultBean.parseJSON read it.
		JSONObject jb = new JSONObject(response);
		TradeMsgInfoResultBean resultBean = new TradeMsgInfoResultBean();
		return resultBean.parseJSON(jb);
	}
	
	public SendCodeResultBean sendCodeSwitch(String response) throws JSONException{
		// Parses the send-code response through org.json, so errors surface as JSONException.
		JSONObject jb = new JSONObject(response);
		SendCodeResultBean resultBean = new SendCodeResultBean();
		return resultBean.parseJSON(jb);
	}
	
	public ValidateCodeResultBean validateCodeSwitch(String response) throws JSONException{
		// Unlike sendCodeSwitch just above, this method uses the shared Gson, so an empty response
		// yields null rather than an exception.
		return gson.fromJson(response, ValidateCodeResultBean.class);
	}
	
	public QueryEtokenBean parseQueryEtokenBean(String response) throws JSONException {
		// Follows the org.json route, with field reading left to QueryEtokenBean.parseJSON.
		JSONObject jb = new JSONObject(response);
		QueryEtokenBean resultBean = new QueryEtokenBean();
		return resultBean.parseJSON(jb);
	}
	
	//借记卡开通关联
	public QueryOrgInfoBean parseQueryOrgInfoBean(String response) {
		
		// Declares no checked exception because Gson's parse errors are unchecked, so callers are
		// not forced to catch anything but can still get JsonSyntaxException.
		return new Gson().fromJson(response, QueryOrgInfoBean.class);
	}
	//借记卡关联信息
	public ADVBean parseADVBean(String response) throws JSONException {
		JSONObject jb = new JSONObject(response);
		ADVBean resultBean = new ADVBean();
		// Returns whatever ADVBean.parseJSON produces from the parsed object.
		return resultBean.parseJSON(jb);
	}

	//查询额度信息
	public SearchQuotaResultBean parseSearchQuotaBean(String response) throws JSONException {
		// Parses the quota response into a JSONObject, then lets SearchQuotaResultBean.parseJSON
		// read it.
		JSONObject jb = new JSONObject(response);
		SearchQuotaResultBean resultBean = new SearchQuotaResultBean();
		return resultBean.parseJSON(jb);
	}	
	
	//回单申请
	public ApplyReturnBean parseApplyReturnBean(String response){
		
		// Like parseQueryOrgInfoBean, it has no throws clause and uses a per-call Gson; it returns
		// null for an empty response.
		return new Gson().fromJson(response, ApplyReturnBean.class);
	}

	//防欺诈查询
	public CheatProofResultBean parseproofCheat(String response) throws JSONException {
		// Uses the org.json route, so the bean's parseJSON defines which keys matter.
		JSONObject jb = new JSONObject(response);
		CheatProofResultBean resultBean = new CheatProofResultBean();
		return resultBean.parseJSON(jb);
	}

	//防欺诈查询--TEST
	public TestResultBean parseproofCheatTEST(String response) throws JSONException {
		// Same steps as parseproofCheat but reads into TestResultBean.
		JSONObject jb = new JSONObject(response);
		TestResultBean resultBean = new TestResultBean();
		return resultBean.parseJSON(jb);
	}
	
	//结售汇额度查询
	public SaleOccLimitQueryResultBean parseSettlementRequest(String response) throws JSONException {
		// Hands the parsed object to SaleOccLimitQueryResultBean.parseJSON.
		JSONObject jb = new JSONObject(response);
		SaleOccLimitQueryResultBean resultBean = new SaleOccLimitQueryResultBean();
		return resultBean.parseJSON(jb);
	}
	
	//电子签名确认接口
	public ResultOnlyResponse signedConfirmation(String response) throws JSONException {
		// Has the same body as parseSingleResult, so both return equal ResultOnlyResponse results
		// for the same text.
		JSONObject jb = new JSONObject(response);
		ResultOnlyResponse resultBean = new ResultOnlyResponse();
		return resultBean.parseJSON(jb);
	}
	
	//美元折算
	public DollarConvertRespBean dollarConvertQuery(String response) throws JSONException{
		// Parses the conversion response through org.json and DollarConvertRespBean.parseJSON.
		JSONObject jb = new JSONObject(response);
		DollarConvertRespBean resultBean = new DollarConvertRespBean();
		return resultBean.parseJSON(jb);
	}
	//个人额度查询
	public SaleLimitQueryResultBeanNew IndiLimitQuery(String response) throws JSONException{
		// Reads into SaleLimitQueryResultBeanNew, a different bean from the one
		// parseSaleLimitQuery uses.
		JSONObject jb = new JSONObject(response);
		SaleLimitQueryResultBeanNew resultBean = new SaleLimitQueryResultBeanNew();
		return resultBean.parseJSON(jb);		
		
	}	
	
	//成交日期查询
	public DealDateResultBean dealDateQuery(String response) throws JSONException{
		// Follows the org.json route and returns the bean's parseJSON result.
		JSONObject jb = new JSONObject(response);
		DealDateResultBean resultBean = new DealDateResultBean();
		return resultBean.parseJSON(jb);
	}
	
	//账户省份查询
	public AccountProviceQueryResult accountProviceQuery(String response) throws JSONException{
		// Builds the JSON tree and defers field reading to AccountProviceQueryResult.parseJSON.
		JSONObject jb = new JSONObject(response);
		AccountProviceQueryResult resultBean = new AccountProviceQueryResult();
		return resultBean.parseJSON(jb);
	}
	
	//组织机构信息查询
	public AccountQueryResult accountQuery(String response) throws JSONException{
		// Parses the text to an object, then lets AccountQueryResult.parseJSON read it.
		JSONObject jb = new JSONObject(response);
		AccountQueryResult resultBean = new AccountQueryResult();
		return resultBean.parseJSON(jb);
	}	
	
	//优惠开关查询
	public PreferentialSwitchBean PreferentialSwitch(String response) throws JSONException{
		// Follows the same JSONObject-then-parseJSON steps as the other org.json methods; only the
		// variable names differ.
		JSONObject jb=new JSONObject(response);
		PreferentialSwitchBean result=new PreferentialSwitchBean();
		return result.parseJSON(jb);
	}
	
	//删除优惠券
	public DeleteCouponResultBean deleteCoupon(String response) throws JSONException{
		// Each coupon action gets its own result bean and parseJSON.
		JSONObject jb = new JSONObject(response);
		DeleteCouponResultBean resultBean = new DeleteCouponResultBean();
		return resultBean.parseJSON(jb);
	}
	
	//领取优惠券
	public GetCouponResultBean getCoupon(String response) throws JSONException{
		// Parses the claim response into GetCouponResultBean through org.json.
		JSONObject jb = new JSONObject(response);
		GetCouponResultBean resultBean = new GetCouponResultBean();
		return resultBean.parseJSON(jb);
	}
	
	//修改优惠券信息
	public UpdateCouponInfoResultBean updateCouponInfo(String response) throws JSONException{
		// Errors from either the JSONObject step or parseJSON reach the caller as JSONException.
		JSONObject jb = new JSONObject(response);
		UpdateCouponInfoResultBean resultBean = new UpdateCouponInfoResultBean();
		return resultBean.parseJSON(jb);
	}
	
	//查询优惠券列表
	public FindCouponListResultBean findCouponList(String response) throws JSONException{
		// The coupon list uses Gson while the other coupon actions use org.json, so an empty list
		// response returns null here instead of throwing.
		return gson.fromJson(response, FindCouponListResultBean.class);
	}
	
	//查询优惠券中心用户信息
	public UserInfoBean parseUserInfo(String response) throws JSONException{
		// Uses the shared Gson; unknown keys in the response are ignored.
		return gson.fromJson(response, UserInfoBean.class);
	}
	
	//动态令牌校验结果
	public ValidEtokenResultBean parseValidEtokenResult(String response) throws JSONException{
		// Decodes the token-check response with the shared Gson, so a null or empty response
		// yields null.
		return gson.fromJson(response,ValidEtokenResultBean.class);
	}
}
