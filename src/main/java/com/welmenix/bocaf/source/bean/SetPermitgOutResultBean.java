/*
 * Holds the approval number and business type returned when setting a permit, kept private behind
 * getters and setters.
 */
package com.welmenix.bocaf.source.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class SetPermitgOutResultBean extends BaseBean<SetPermitgOutResultBean>
		implements Serializable {

	private static final long serialVersionUID = 7553088618851502176L;

	private String applyNumber;// 批文号
	
	private String busType;//业务类型

	public String getApplyNumber() {
		return applyNumber;
	}

	public void setApplyNumber(String applyNumber) {
		this.applyNumber = applyNumber;
	}

	public String getBusType() {
		return busType;
	}

	public void setBusType(String busType) {
		this.busType = busType;
	}

	/**
	 * setExceptionResult runs first. Both private fields are then set from the keys of the same
	 * name, and an absent key leaves an empty string for the getters to return.
	 */
	@Override
	public SetPermitgOutResultBean parseJSON(JSONObject jsonO) {
		this.setExceptionResult(jsonO);
		applyNumber = jsonO.optString("applyNumber");
		busType = jsonO.optString("busType");
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
