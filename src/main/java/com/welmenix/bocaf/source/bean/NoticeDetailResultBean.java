/*
 * Carries one notice's id, name, body text and image address. Every field has a getter and a
 * setter, so the same object can be filled by Gson from a reply or field by field from a stored
 * row, and it is Serializable so it can be passed on whole.
 */
package com.welmenix.bocaf.source.bean;

import java.io.Serializable;

/**
 * 公告详情 (Gson "info" of NoticeDetailInfoResultBean, or a row of info_detail).
 */
public class NoticeDetailResultBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String content;
	private String imageUrl;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

}
