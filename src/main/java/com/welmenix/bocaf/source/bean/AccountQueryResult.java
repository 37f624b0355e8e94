/*
 * Holds one account found under a card, read from seven required string keys of the response.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询该卡下的账号信息
 */
public class AccountQueryResult extends BaseBean<AccountQueryResult>{
	/** 序列化ID*/
	public static final long serialVersionUID = 1L;
	/** 卡号*/
	public String cardNo;
	/** 账号*/
	public String accNo;
	/** 账户类型 */
	public String accType;
	/** 子账户类型*/
	public String subAccType;
	/** 核心账户类型 */
	public String bocAccType;
	/** 币种*/
	public String currency;
	/** 钞汇标识*/
	public String foreignExcFlag;
	@Override
	public AccountQueryResult parseJSON(JSONObject jsonObject) {
		super.setExceptionResult(jsonObject);
		// A null object skips parsing and returns the bean with only setExceptionResult applied.
		// getString throws on the first missing key, so the fields after it in this order keep
		// their earlier values, which are null on a new bean.
		if(jsonObject!=null){
			try {
				cardNo = jsonObject.getString("cardNo");
				accNo = jsonObject.getString("accNo");
				accType = jsonObject.getString("accType");
				subAccType = jsonObject.getString("subAccType");
				bocAccType = jsonObject.getString("bocAccType");
				currency = jsonObject.getString("currency");
				foreignExcFlag = jsonObject.getString("foreignExcFlag");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
