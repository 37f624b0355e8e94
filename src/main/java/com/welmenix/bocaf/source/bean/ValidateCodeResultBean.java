/*
 * Holds a single result string for code validation; parseJSON returns this instance without
 * reading the given object.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

public class ValidateCodeResultBean extends BaseBean<ValidateCodeResultBean> {
	
	private static final long serialVersionUID = 6889021706652977716L;
	
	public String result;

	@Override
	public ValidateCodeResultBean parseJSON(JSONObject jo) {
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}
	
}
