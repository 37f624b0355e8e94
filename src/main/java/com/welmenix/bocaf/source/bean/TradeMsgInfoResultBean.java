/*
 * Holds the details of a transaction shown for standalone SMS verification, such as amount, type
 * and time. parseJSON delegates to the inherited setFieldValue helper, and toJSON builds no object
 * and returns null.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * 
 * 交易短信独立认证对象实例
 *
 */
public class TradeMsgInfoResultBean extends BaseBean<TradeMsgInfoResultBean> {

	private static final long serialVersionUID = -4955458999831514594L;

	/** 交易金额 */
	public String amount;
	/** 交易类型 */
	public String tranType;
	/** 交易对手类型 */
	public String userName;
	/** 交易机构名称 */
	public String userCode;
	/** 证件号 */
	public String certNo;
	/** 交易时间 */
	public String addrsPdat;
	/** 备注 */
	public String remark;
	@Override
	public TradeMsgInfoResultBean parseJSON(JSONObject jo) {
		return setFieldValue(this, jo);
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}
	
}
