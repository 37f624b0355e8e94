/*
 * Query for one page of coupons between two dates, where each field is a string with a preset
 * value.
 */
package com.welmenix.bocaf.source.bean.privilege;

import java.io.Serializable;

public class FindCouponListReqBean implements Serializable {
	private static final long serialVersionUID = 3647341522746998750L;
	public String startTimestamp = "2016-01-01";
	public String endTimestamp = "2016-12-31";
	public String pageNo = "1";				//默认1
	public String pageSize = "20";				//默认20
 
}
