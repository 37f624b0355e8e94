/*
 * Reply to a coupon update, giving the bound card numbers and validity dates parsed from JSON.
 * toJSON returns null.
 */
package com.welmenix.bocaf.source.bean.privilege;

import com.welmenix.bocaf.source.bean.BaseBean;

import org.json.JSONObject;

public class UpdateCouponInfoResultBean extends BaseBean<UpdateCouponInfoResultBean> {
	private static final long serialVersionUID = 1L;
	// 此优惠券绑定的卡号
	public String accNoList;
	/**
	 * No date format is noted here, while GetCouponResultBean uses YYYYMMDD and the list items use
	 * YYYY-MM-DD.
	 */
	public String validStartDate;
	public String validEndDate;

	@Override
	public UpdateCouponInfoResultBean parseJSON(JSONObject json) {
		return super.setFieldValue(this, json);
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

	
}
