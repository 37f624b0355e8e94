/*
 * Holds the server's reply after an outbound remittance request is submitted, as a flat set of
 * public text fields. parseJSON copies each field from the top-level key of the same spelling, in
 * declaration order, and returns the same instance. toJSON returns null, so the bean only carries
 * data from a response into the app.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * 出境汇款提交返回信息bean
 */
public class ApplyReturnBean extends BaseBean<ApplyReturnBean> {
	/** 序列化ID */
	private static final long serialVersionUID = 1L;
	public String reqNumber;
	public	String amt;
	public	String agreeMsg;
	public	String reqDate;
	public	String reqTime;
	public	String cusType;
	//证件类型
	public String idType;
	//证件号
	public String idNo;
	/**
	 * hxIdType/hxIdNo and, further down, tdIdType/tdIdNo follow the same type-and-number naming as
	 * idType and idNo.
	 */
	public	String hxIdType;
	public	String hxIdNo;
	// 汇款类型
	public String hkType;
	public	String fdLev;
	public	String bwType;
	public	String hkCurrency;
	public	String hkAmt;
	/**
	 * xhAmt/xhAccNo, ghAmt/ghAccNo and otherAmt/otherAccNo come as amount-and-account pairs, each
	 * filled from its matching keys.
	 */
	public	String xhAmt;
	public	String xhAccNo;
	public	String ghAmt;
	public	String ghAccNo;
	public	String otherAmt;
	public	String otherAccNo;
	public	String hkAccNo;
	public	String country;
	public	String hkName;
	public	String hkAdd;
	public	String idNumber;
	public	String idNumberType;
	public	String ofChina;
	public	String skBankdlBic;
	public	String skBankdlName;
	public	String skBankdiAdd;
	public	String skBankdlAcc;
	public	String skBankBic;
	public	String skBankqsCode;
	public	String skBankName;
	public	String skBankAdd;
	public	String skAccType;
	public	String skAccNo;
	public	String skBic;
	public	String skName;
	public	String skAdd;
	public	String hkfy;
	public	String feeType;
	/**
	 * skNationName and skNation are read from separate keys, so nothing here keeps a name
	 * consistent with its code.
	 */
	public	String skNationName;
	public	String skNation;
	public	String payType;
	/**
	 * tranCode1, tranCurrency1 and tranfy1 form one group; the second group has only tranCode2 and
	 * tranfy2, with no currency field.
	 */
	public	String tranCode1;
	public	String tranCurrency1;
	public	String tranfy1;
	public	String tranCode2;
	public String tranfy2;
	public	String ifbs;
	public	String agreement;
	public	String invioce;
	public	String wgjCode;
	public	String cusCallNo;
	public	String barContactNu;
	public	String organNo;
	public	String barNumber;
	public	String cusName;
	public	String tdIdType;
	public	String tdIdNo;
	public	String channel;
	public	String email;
	public	String companyName;
	public	String ifzdOrang;
	public	String bankCode;
	public	String bankNo;
	public	String mudeName;
	public	String ttCode;
	public	String reqStatus;

	@Override
	public ApplyReturnBean parseJSON(JSONObject jb) {
		// setExceptionResult binds error information from the response.
		setExceptionResult(jb);
		// optString turns a missing key into an empty string, so no field here is left null by a
		// parse. jb must not be null, or these calls throw NullPointerException.
		this.reqNumber = jb.optString("reqNumber");
		this.amt = jb.optString("amt");
		this.agreeMsg = jb.optString("agreeMsg");
		this.reqDate = jb.optString("reqDate");
		this.reqTime = jb.optString("reqTime");
		this.cusType = jb.optString("cusType");
		this.idType = jb.optString("idType");
		this.idNo = jb.optString("idNo");
		this.hxIdType = jb.optString("hxIdType");
		this.hxIdNo = jb.optString("hxIdNo");
		this.hkType = jb.optString("hkType");
		this.fdLev = jb.optString("fdLev");
		this.bwType = jb.optString("bwType");
		this.hkCurrency = jb.optString("hkCurrency");
		this.hkAmt = jb.optString("hkAmt");
		this.xhAmt = jb.optString("xhAmt");
		this.xhAccNo = jb.optString("xhAccNo");
		this.ghAmt = jb.optString("ghAmt");
		this.ghAccNo = jb.optString("ghAccNo");
		this.otherAmt = jb.optString("otherAmt");
		this.otherAccNo = jb.optString("otherAccNo");
		this.hkAccNo = jb.optString("hkAccNo");
		this.country = jb.optString("country");
		this.hkName = jb.optString("hkName");
		this.hkAdd = jb.optString("hkAdd");
		this.idNumber = jb.optString("idNumber");
		this.idNumberType = jb.optString("idNumberType");
		this.ofChina = jb.optString("ofChina");
		this.skBankdlBic = jb.optString("skBankdlBic");
		this.skBankdlName = jb.optString("skBankdlName");
		// The key skBankdiAdd differs from the skBankdl prefix of its neighbours. Keys must match
		// the server's spelling exactly, so it is read as written.
		this.skBankdiAdd = jb.optString("skBankdiAdd");
		this.skBankdlAcc = jb.optString("skBankdlAcc");
		this.skBankBic = jb.optString("skBankBic");
		this.skBankqsCode = jb.optString("skBankqsCode");
		this.skBankName = jb.optString("skBankName");
		this.skBankAdd = jb.optString("skBankAdd");
		this.skAccType = jb.optString("skAccType");
		this.skAccNo = jb.optString("skAccNo");
		this.skBic = jb.optString("skBic");
		this.skName = jb.optString("skName");
		this.skAdd = jb.optString("skAdd");
		this.hkfy = jb.optString("hkfy");
		this.feeType = jb.optString("feeType");
		this.skNationName = jb.optString("skNationName");
		this.skNation = jb.optString("skNation");
		this.payType = jb.optString("payType");
		this.tranCode1 = jb.optString("tranCode1");
		this.tranCurrency1 = jb.optString("tranCurrency1");
		this.tranfy1 = jb.optString("tranfy1");
		this.tranCode2 = jb.optString("tranCode2");
		this.tranfy2 = jb.optString("tranfy2");
		this.ifbs = jb.optString("ifbs");
		this.agreement = jb.optString("agreement");
		// invioce is likewise read under that exact spelling.
		this.invioce = jb.optString("invioce");
		this.wgjCode = jb.optString("wgjCode");
		this.cusCallNo = jb.optString("cusCallNo");
		this.barContactNu = jb.optString("barContactNu");
		this.organNo = jb.optString("organNo");
		this.barNumber = jb.optString("barNumber");
		this.cusName = jb.optString("cusName");
		this.tdIdType = jb.optString("tdIdType");
		this.tdIdNo = jb.optString("tdIdNo");
		this.channel = jb.optString("channel");
		this.email = jb.optString("email");
		this.companyName = jb.optString("companyName");
		this.ifzdOrang = jb.optString("ifzdOrang");
		this.bankCode = jb.optString("bankCode");
		this.bankNo = jb.optString("bankNo");
		this.mudeName = jb.optString("mudeName");
		this.ttCode = jb.optString("ttCode");
		this.reqStatus = jb.optString("reqStatus");
		// The same instance is returned, so parsing a second response into one bean overwrites
		// every field.
		return this;
	}

	@Override
	public JSONObject toJSON() {
		// No request body is produced; a caller serializing this bean through toJSON gets null.
		return null;
	}

}
