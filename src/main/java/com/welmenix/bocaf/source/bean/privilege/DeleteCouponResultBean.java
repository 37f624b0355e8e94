/*
 * Reply bean for a coupon deletion, read from a JSON object: parseJSON passes this bean and the
 * JSON to the base class's setFieldValue and returns its result.
 */
package com.welmenix.bocaf.source.bean.privilege;

import com.welmenix.bocaf.source.bean.BaseBean;

import org.json.JSONObject;

public class DeleteCouponResultBean extends BaseBean<DeleteCouponResultBean> {
	private static final long serialVersionUID = 1L;
	
	public String pmtCode;
	public String couponId;

	@Override
	public DeleteCouponResultBean parseJSON(JSONObject json) {
		return super.setFieldValue(this, json);
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

	
}
