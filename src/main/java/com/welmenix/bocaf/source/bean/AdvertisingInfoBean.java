/*
 * Holds an ad's title, content and image path parsed from a JSON reply. parseJSON first lets the
 * base class record any error result, then reads each key with optString, so a missing key gives
 * an empty string.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * 广告详情; imageUrl is a path under the image server.
 */
public class AdvertisingInfoBean extends BaseBean<AdvertisingInfoBean> {

	private static final long serialVersionUID = 1L;

	private String name;// 标题
	private String content;// 内容
	private String imageUrl;// 图片

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	@Override
	public AdvertisingInfoBean parseJSON(JSONObject jb) {
		super.setExceptionResult(jb);
		this.name = jb.optString("name");
		this.content = jb.optString("content");
		this.imageUrl = jb.optString("imageUrl");
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
