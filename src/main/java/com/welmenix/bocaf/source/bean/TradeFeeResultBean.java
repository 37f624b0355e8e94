/*
 * Holds the transaction fee result. parseJSON fills the six public fields through the inherited
 * setFieldValue helper and returns what that helper returns, and toJSON returns null.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * 交易手续费结果对象
 *
 */
public class TradeFeeResultBean extends BaseBean<TradeFeeResultBean> {

	private static final long serialVersionUID = -2152193581353485052L;

	/** 服务器时间 */
	public String psvrCode;
	/** 客户号 */
	public String passportUserCode;
	/** 交易序号 */
	public String passportTranNo;
	/** 交易流水号 */
	public String tranNo;
	/** 手续费 */
	public String feeAmount;
	/** 客户 */
	public String patialAccNo;

	@Override
	public TradeFeeResultBean parseJSON(JSONObject jo) {
		return setFieldValue(this, jo);
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
