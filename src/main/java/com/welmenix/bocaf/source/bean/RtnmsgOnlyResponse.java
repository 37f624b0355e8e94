/*
 * Parses a response whose only payload is the rtnmsg string.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * 只返回rtnmsg的response
 */
public class RtnmsgOnlyResponse extends BaseBean<RtnmsgOnlyResponse> {

	private static final long serialVersionUID = 1L;
	private String rtnmsg;

	@Override
	public String getRtnmsg() {
		return rtnmsg;
	}

	@Override
	public void setRtnmsg(String rtnmsg) {
		this.rtnmsg = rtnmsg;
	}

	/**
	 * rtnmsg is assigned after setExceptionResult, so the response's rtnmsg key decides what
	 * getRtnmsg returns afterwards, and an absent key gives an empty string.
	 */
	@Override
	public RtnmsgOnlyResponse parseJSON(JSONObject jsonO) {
		this.setExceptionResult(jsonO);
		this.rtnmsg=jsonO.optString("rtnmsg");
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
