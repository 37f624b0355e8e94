package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * 新闻详情; also filled from the info_detail table, and imageUrl may be swapped for a local file.
 */
public class AboradNewsDetailBean extends BaseBean<AboradNewsDetailBean> {

	private static final long serialVersionUID = 1L;

	public String id;
	public String name;
	public String imageUrl;
	public String content;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@Override
	public AboradNewsDetailBean parseJSON(JSONObject jb) {
		super.setExceptionResult(jb);
		// optString gives "" for a missing key, so none of these fields is null after parsing.
		this.id = jb.optString("id");
		this.name = jb.optString("name");
		this.imageUrl = jb.optString("imageUrl");
		this.content = jb.optString("content");
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
