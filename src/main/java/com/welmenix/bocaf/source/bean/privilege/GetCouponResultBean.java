/*
 * Reply to a coupon request, holding the transaction outcome and the coupon's validity window,
 * parsed from JSON through setFieldValue.
 */
package com.welmenix.bocaf.source.bean.privilege;

import com.welmenix.bocaf.source.bean.BaseBean;

import org.json.JSONObject;

public class GetCouponResultBean extends BaseBean<GetCouponResultBean> {
	private static final long serialVersionUID = 1L;
	
	/**
	 * These fields have no defaults, so any field the parse leaves unset stays null.
	 */
	public String tranNo;
	public String tranStatus;
	public String tranInfo;
	public String couponId;
	public String validStartDate;	//YYYYMMDD
	public String validEndDate;		//YYYYMMDD

	@Override
	public GetCouponResultBean parseJSON(JSONObject json) {
		return super.setFieldValue(this, json);
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

	
}
