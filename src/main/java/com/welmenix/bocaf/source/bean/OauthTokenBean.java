package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * Reply parsed by BOCParse for a request no screen makes; only the error result is read.
 */
public class OauthTokenBean extends BaseBean<OauthTokenBean> {

	private static final long serialVersionUID = 1L;

	@Override
	public OauthTokenBean parseJSON(JSONObject jb) {
		// Only the error result is kept; no other key of the reply is read.
		super.setExceptionResult(jb);
		return this;
	}

	@Override
	public JSONObject toJSON() {
		// Returns null, since this bean is only read from a reply.
		return null;
	}

}
