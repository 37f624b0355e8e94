/*
 * Holds an advertisement's name, id, image address and link, all starting as empty strings.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

public class AdvertResponse extends BaseBean<AdvertResponse> {

	private static final long serialVersionUID = 1L;

	public String name = "";
	public String id = "";
	public String imageUrl = "";
	public String linkedUrl = "";

	@Override
	public String toString() {
		return "name=" + name + ",id=" + id + ",imageUrl=" + imageUrl
				+ ",linkedUrl=" + linkedUrl;
	}

	@Override
	public AdvertResponse parseJSON(JSONObject jsonObject) {
		// Only the error binding happens here; none of the four fields is read from the object, so
		// each keeps whatever was set directly.
		super.setExceptionResult(jsonObject);
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
