/*
 * Request to obtain a coupon, keyed only by the card's pmtCode, which starts empty.
 */
package com.welmenix.bocaf.source.bean.privilege;

import java.io.Serializable;

public class GetCouponReqBean implements Serializable {
	private static final long serialVersionUID = 3647341522746998750L;

	/**信用卡pmtCode*/
	public String pmtCode = "";
 
}
