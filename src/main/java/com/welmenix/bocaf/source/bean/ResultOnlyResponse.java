package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * 只返回result的response ("0" 为成功); also filled by Gson in the register handlers.
 */
public class ResultOnlyResponse extends BaseBean<ResultOnlyResponse> {

	private static final long serialVersionUID = 1L;

	private String result;

	public String getResult() {
		return result;
	}

	@Override
	public ResultOnlyResponse parseJSON(JSONObject jsonO) {
		// msgcde and rtnmsg are taken only together, as callers rely on both being set.
		super.setExceptionResult(jsonO);
		// optString does not throw on a missing key. An instance filled by Gson skips this method
		// and may keep result null.
		this.result = jsonO.optString("result");
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
