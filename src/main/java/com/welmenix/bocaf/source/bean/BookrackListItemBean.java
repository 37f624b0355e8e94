/*
 * Describes one shelf or strategy group built from local data. Its title, content and picture are
 * int resource ids, not text or URLs. It also carries the product items listed under it and a flag
 * saying whether they are shown.
 */
package com.welmenix.bocaf.source.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 书架/攻略分组 (local data): string and drawable ids, and the items shown when it opens.
 */
public class BookrackListItemBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private int titleResId;
	private int contentResId;
	private int picUrl;
	private List<ProductItemBean> itemDetailList;
	/**
	 * False by default, so a new group starts with its items hidden until setIsShowSubItems(true)
	 * is called.
	 */
	private boolean isShowSubItems;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getTitleResId() {
		return titleResId;
	}

	public void setTitleResId(int titleResId) {
		this.titleResId = titleResId;
	}

	public int getContentResId() {
		return contentResId;
	}

	public void setContentResId(int contentResId) {
		this.contentResId = contentResId;
	}

	public int getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(int picUrl) {
		this.picUrl = picUrl;
	}

	public List<ProductItemBean> getItemDetailList() {
		return itemDetailList;
	}

	public void setItemDetailList(List<ProductItemBean> itemDetailList) {
		this.itemDetailList = itemDetailList;
	}

	public boolean isShowSubItems() {
		return isShowSubItems;
	}

	public void setIsShowSubItems(boolean isShowSubItems) {
		this.isShowSubItems = isShowSubItems;
	}

}
