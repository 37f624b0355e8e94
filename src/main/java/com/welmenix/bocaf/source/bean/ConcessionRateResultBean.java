/*
 * Filled by BaseBean.setFieldValue, so JSON keys must match the field names nRate, unit and oRate
 * exactly; each value is stored as text, with "[]" and JSON null blanked.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * 优惠费率的bean
 *
 */
public class ConcessionRateResultBean extends
		BaseBean<ConcessionRateResultBean> {

	private static final long serialVersionUID = 1L;
	public String nRate;                             //新费率
	public String unit;                              //费率单位
	public String oRate;                             //原费率

	@Override
	public ConcessionRateResultBean parseJSON(JSONObject json) {
		return setFieldValue(this, json);
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
