/*
 * Parses two keys, tradeName and authCode, into public Strings after setExceptionResult; absent
 * keys become empty strings, and any parse exception is only printed.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * 防骗额度的bean
 *
 */
public class CheatProofResultBean extends BaseBean<CheatProofResultBean> {

	private static final long serialVersionUID = 1L;
	public String tradeName;
	public String authCode;
	@Override
	public CheatProofResultBean parseJSON(JSONObject json) {
		super.setExceptionResult(json);
		try {
			tradeName = json.optString("tradeName");
			authCode = json.optString("authCode");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}
}
