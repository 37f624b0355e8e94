package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * Reply to a feedback submission (filled by Gson); only the rtnmsg of an error is read.
 */
public class AddadviseResultBean extends BaseBean<AddadviseResultBean> {

	private static final long serialVersionUID = 1L;

	@Override
	public AddadviseResultBean parseJSON(JSONObject json) {
		// Only the base class error fields are filled; this bean has no fields of its own.
		super.setExceptionResult(json);
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
