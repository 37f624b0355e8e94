/*
 * A reply bean whose ten public String fields are filled by reflection through setFieldValue, each
 * taking the value of the JSON key with its exact name, as text.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

public class BillResultBean extends BaseBean<BillResultBean> {
	/**
	 * 账单的bean
	 */
	private static final long serialVersionUID = 1L;
	public String                         id;                 //信用卡帐号
	public String                         minAmount;          //最小还款额
	public String                         amount;             //应还款总额
	public String                         applyTimestamp;     //最后还款日
	public String                         cur;                //币种
	public String                         laterTimestamp;
	public String                         applyNumber;
	public String                         webName;
	public String                         webCode;
	public String                         tranStatus;         //交易是否进行转账  E交易异常,I进行转账，N不进行转账
	@Override
	public BillResultBean parseJSON(JSONObject json) {
		// For example, {"amount":1200.5,"cur":"[]"} sets amount to "1200.5" and cur to "", and
		// fields with no matching key keep their old value.
		return setFieldValue(this, json);
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
