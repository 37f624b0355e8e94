/*
 * One page of a coupon list reply, filled from JSON by the base class's setFieldValue. toJSON
 * returns null, so the bean is only read.
 */
package com.welmenix.bocaf.source.bean.privilege;

import com.welmenix.bocaf.source.bean.BaseBean;

import java.util.ArrayList;

import org.json.JSONObject;

public class FindCouponListResultBean extends BaseBean<FindCouponListResultBean> {
	private static final long serialVersionUID = 1L;
	
	// 优惠券列表
	public ArrayList<FindCouponListResultItemBean> rows = null;
	/**
	 * Status and paging fields start as empty strings, so any field not set by parsing reads as ""
	 * instead of null.
	 */
	public String results = "";
	public String hasError = "";
	public String error = "";
	public String errorCode = "";
	public String pageSize = "";
	public String pageNo = "";

	@Override
	public FindCouponListResultBean parseJSON(JSONObject json) {
		return super.setFieldValue(this, json);
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

	
}
