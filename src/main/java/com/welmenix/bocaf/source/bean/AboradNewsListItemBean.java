/*
 * Holds one article list entry. parseJSON copies id, imageUrl, name, provider and
 * lastPublishedDate from the top level of the object with optString, so a missing key leaves an
 * empty string rather than null; toJSON returns null.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * 境外汇款—列表项
 */
public class AboradNewsListItemBean extends BaseBean<AboradNewsListItemBean> {
	
	private static final long serialVersionUID = -4945697973677913556L;
	
	public String id;
	public String imageUrl;
	public String name;
	public String provider;
	public String lastPublishedDate;
	
	@Override
	public AboradNewsListItemBean parseJSON(JSONObject jb) {
		/* 绑定乱码错误信息 */
		super.setExceptionResult(jb);
		this.id = jb.optString("id");
		this.imageUrl = jb.optString("imageUrl");
		this.name = jb.optString("name");
		this.provider = jb.optString("provider");
		this.lastPublishedDate = jb.optString("lastPublishedDate");
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
