/*
 * Holds a response code and message for e-token validation; parseJSON returns this instance
 * without reading the given object.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

public class ValidEtokenResultBean extends BaseBean<ValidEtokenResultBean>{

	private static final long serialVersionUID = 6889021706652977716L;
	
	public String responseCode;
	public String responseMsg;

	@Override
	public ValidEtokenResultBean parseJSON(JSONObject jo) {
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}
	
}
