/*
 * Request to change a coupon's claim state, identified by pmtCode and couponId, with all three
 * fields starting empty.
 */
package com.welmenix.bocaf.source.bean.privilege;

import java.io.Serializable;

public class UpdateCouponInfoReqBean implements Serializable {
	private static final long serialVersionUID = 3647341522746998750L;
	public String pmtCode = "";
	public String couponId = "";
	// 1：已领取(默认值)
	// 2:已取消领取
	public String couponUpdateFlag = "";
 
}
