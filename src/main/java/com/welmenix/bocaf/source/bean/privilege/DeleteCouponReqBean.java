/*
 * Request naming a coupon to delete by pmtCode and couponId, both starting as empty strings.
 */
package com.welmenix.bocaf.source.bean.privilege;

import java.io.Serializable;

public class DeleteCouponReqBean implements Serializable {
	private static final long serialVersionUID = 3647341522746998750L;
	public String pmtCode = "";
	public String couponId = "";
 
}
