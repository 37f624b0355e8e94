package com.welmenix.bocaf.source.bean.privilege;

import com.welmenix.bocaf.source.bean.BaseBean;

import org.json.JSONObject;

/**
 * Coupon-centre user info (filled by Gson); cuslevel is the customer level code.
 */
public class UserInfoBean extends BaseBean<UserInfoBean> {
	private static final long serialVersionUID = 1L;

	/**
	 * Named as the reply key. Gson matches by field name, so renaming it loses the value.
	 */
	public String cuslevel;// 核心客户等级

	@Override
	public UserInfoBean parseJSON(JSONObject json) {
		return super.setFieldValue(this, json);
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
