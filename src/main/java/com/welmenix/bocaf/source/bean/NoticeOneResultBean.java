/*
 * One notice of a list: the constructor fixes id, name and image address, while status is a public
 * int that the constructor leaves at its default of 0.
 */
package com.welmenix.bocaf.source.bean;

import java.io.Serializable;

/**
 * 公告列表的一项 (filled by Gson); status is the local read flag, 0 = unread.
 */
public class NoticeOneResultBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String imageUrl;
	public int status;

	public NoticeOneResultBean(String id, String name, String imageUrl) {
		this.id = id;
		this.name = name;
		this.imageUrl = imageUrl;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

}
