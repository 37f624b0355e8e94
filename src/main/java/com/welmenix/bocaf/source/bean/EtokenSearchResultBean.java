/*
 * Reads an eToken serial number with optString after the base class handles the error fields; an
 * absent key gives an empty string.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * eToken序列号查询接口返回bean
 *
 */
public class EtokenSearchResultBean extends BaseBean<EtokenSearchResultBean> {
	private static final long serialVersionUID = 1L;

	public String etokenno;

	@Override
	public EtokenSearchResultBean parseJSON(JSONObject obj) {
		super.setExceptionResult(obj);
		etokenno = obj.optString("etokenno");
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
