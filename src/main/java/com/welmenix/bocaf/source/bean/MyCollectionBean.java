/*
 * Holds one saved favourite whose values are fixed by the constructor; collect_time is the only
 * field with a setter, so it alone can change after the object is built. The class is Serializable
 * with a fixed serialVersionUID, so a whole row can be written out as one object.
 */
package com.welmenix.bocaf.source.bean;

import java.io.Serializable;

/**
 * 我的收藏的一条 (a row of the collectionInfo table).
 */
public class MyCollectionBean implements Serializable {

	/**
	 * Fixed at 1, so a serialized copy stays readable as long as the fields remain compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * page_id is public as well as exposed by getPage_id, so other code can read or reassign it
	 * directly without the getter.
	 */
	public String page_id;
	private String title;
	private String outline;// 摘要
	private String collect_time;// 收藏时间
	private String category;
	private String linkedUrl;

	public MyCollectionBean(String page_id, String title, String outline, String collect_time,
			String category, String linkedUrl) {
		this.page_id = page_id;
		this.title = title;
		this.outline = outline;
		this.collect_time = collect_time;
		this.category = category;
		this.linkedUrl = linkedUrl;
	}

	public String getPage_id() {
		return page_id;
	}

	public String getTitle() {
		return title;
	}

	public String getOutline() {
		return outline;
	}

	public String getCollect_time() {
		return collect_time;
	}

	public void setCollect_time(String collect_time) {
		this.collect_time = collect_time;
	}

	public String getCategory() {
		return category;
	}

	public String getLinkedUrl() {
		return linkedUrl;
	}

}
