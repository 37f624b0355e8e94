/*
 * One coupon row inside a list page, parsed from its JSON object through setFieldValue. Every
 * field is a string that starts empty.
 */
package com.welmenix.bocaf.source.bean.privilege;

import com.welmenix.bocaf.source.bean.BaseBean;

import org.json.JSONObject;

public class FindCouponListResultItemBean extends BaseBean<FindCouponListResultItemBean> {
	private static final long serialVersionUID = 1L;
	
	public String id = "";
	public String tranTimestamp = "";
	public String tranNo = "";
	public String tranStatus = "";
	public String tranInfo = "";
	public String expirationStatus = "";		//0:已过期 1：未过期
	public String deletedStatus = "";
	public String usingStatus = "";
	public String applyingStatus = "";
	public String couponId = "";
	/**
	 * Dates here are YYYY-MM-DD, while GetCouponResultBean's validity dates are YYYYMMDD.
	 */
	public String validStartDate = "";	//YYYY-MM-DD
	public String validEndDate = "";	//YYYY-MM-DD
	public String pmtCode = "";

	@Override
	public FindCouponListResultItemBean parseJSON(JSONObject json) {
		return super.setFieldValue(this, json);
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}


}
