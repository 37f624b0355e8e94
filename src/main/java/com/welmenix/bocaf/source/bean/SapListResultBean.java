/*
 * Holds one fee entry from a remittance response's list: currency, additional info, fee type and
 * three amounts, all as strings.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

public class SapListResultBean extends BaseBean<SapListResultBean> {

	private static final long serialVersionUID = 1L;
	public String currcyno;
	public String addinf;
	public String fytype;
	public String fyamt;
	public String feeamt;
	public String zkamt;

	@Override
	public SapListResultBean parseJSON(JSONObject jsonO) {
		// RemittanceResultBean calls this on a fresh instance for each array element, so
		// setExceptionResult also runs once per element before the six keys are copied.
		this.setExceptionResult(jsonO);
		
		this.addinf = jsonO.optString("addinf");
		this.fytype = jsonO.optString("fytype");
		this.currcyno = jsonO.optString("currcyno");
		this.fyamt = jsonO.optString("fyamt");
		this.feeamt = jsonO.optString("feeamt");
		this.zkamt = jsonO.optString("zkamt");
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
