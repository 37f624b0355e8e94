/*
 * Holds a credit card's total available limit, balance, cash-advance limit and instalment limit.
 * parseJSON passes this bean and the whole reply to the base class's setFieldValue and returns
 * that call's result.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * 信用卡余额查询返回bean; keys absent from the reply stay null.
 */
public class CreditBalanceBean extends BaseBean<CreditBalanceBean> {

	private static final long serialVersionUID = 1L;

	private String ztkyed;// 总可用额度
	private String balance;// 信用卡余额
	private String kyqxed;// 取现可用额度
	private String fqkye;// 分期可用额度

	public String getZtkyed() {
		return ztkyed;
	}

	public String getBalance() {
		return balance;
	}

	public String getKyqxed() {
		return kyqxed;
	}

	public String getFqkye() {
		return fqkye;
	}

	@Override
	public CreditBalanceBean parseJSON(JSONObject jsonO) {
		return super.setFieldValue(this, jsonO);
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
