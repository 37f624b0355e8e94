/*
 * Reads five keys of a reply into public String fields after recording any error code, then
 * returns itself.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * 优惠费率的bean
 * 
 */
public class ChargeConcessionsRateBean extends
		BaseBean<ChargeConcessionsRateBean> {

	private static final long serialVersionUID = 1L;
	public String rateName;          //优惠费率代码名称
	public String rateCode;          //优惠费率代码
	public String tradeLimit;        //交易单笔上限
	public String tranStatus;        //交易是否可进行 Y：正常，N：不可进行
	public String tranInfo;
	@Override
	public ChargeConcessionsRateBean parseJSON(JSONObject json) {
		super.setExceptionResult(json);
		try {
			// Missing keys become "", so none of the five fields is null after a parse that did
			// not throw.
			rateName = json.optString("rateName");
			rateCode = json.optString("rateCode");
			tradeLimit = json.optString("tradeLimit");
			tranStatus = json.optString("tranStatus");
			tranInfo = json.optString("tranInfo");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

	@Override
	public String toString() {
		// Reads msgcde and rtnmsg directly rather than through their getters, so a stored "[]"
		// prints as is; tradeLimit, tranStatus and tranInfo are not shown.
		return "ChargeConcessionsRateBean [rateName=" + rateName
				+ ", rateCode=" + rateCode + ", msgcde=" + msgcde + ", rtnmsg="
				+ rtnmsg + "]";
	}
}
