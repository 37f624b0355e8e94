/*
 * Describes one product or guide entry: id, title, text, a picture and a flag, each set and read
 * through a plain getter and setter.
 */
package com.welmenix.bocaf.source.bean;

import java.io.Serializable;

/**
 * 产品/攻略条目 (local data); picUrl is a drawable id, transaction marks an item that opens a
 * business.
 */
public class ProductItemBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String title;
	private String content;
	/**
	 * Despite the name this is an int, and it stays 0 until setPicUrl is called.
	 */
	private int picUrl;
	/**
	 * Defaults to false, so an entry is not treated as a transaction unless setTransaction(true)
	 * is called.
	 */
	private boolean transaction;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(int picUrl) {
		this.picUrl = picUrl;
	}

	public boolean isTransaction() {
		return transaction;
	}

	public void setTransaction(boolean transaction) {
		this.transaction = transaction;
	}

}
