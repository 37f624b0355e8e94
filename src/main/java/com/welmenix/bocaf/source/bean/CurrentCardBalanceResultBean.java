/*
 * Reads a card balance, currency and service response code from the nested cardServiceDTO and
 * serviceResponse objects.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrentCardBalanceResultBean extends	BaseBean<CurrentCardBalanceResultBean> {

	private static final long serialVersionUID = -8270550434209025448L;

	public String balance; // 余额
	public String currency; // 币种
	public String responseCode;// 交易返回码
	public String responseMsg;// 交易返回信息

	@Override
	public CurrentCardBalanceResultBean parseJSON(JSONObject object) {
		
		super.setExceptionResult(object);
		
		try {
			balance = object.getJSONObject("cardServiceDTO").optString("balance");
			currency = object.getJSONObject("cardServiceDTO").optString("currency");
			responseCode = object.getJSONObject("serviceResponse").optString("responseCode");
			responseMsg = object.getJSONObject("serviceResponse").optString("responseMsg");
		} catch (JSONException e) {
			
			// The catch runs when either nested object is missing, and assignments made before
			// that keep their values. With serviceResponse absent, currency keeps its parsed value
			// while balance is cleared and responseCode becomes the locally chosen "9999999".
			e.printStackTrace();
			balance="";
			responseCode = "9999999";// 服务异常 自己指定一个
		}
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
