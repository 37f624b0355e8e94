/*
 * Serializable record-line holder that splits the bottom text into left and right parts. It is
 * separate from TransactionRecordFirstBean and has no branch, amount or chaohuiType fields.
 */
package com.welmenix.bocaf.source.bean.transaction;

import java.io.Serializable;

/**
 * 交易记录
 *
 */
public class TransactionRecordThirdBean implements Serializable {

	/**
	 * Has its own serialization id, unrelated to the other record beans.
	 */
	private static final long serialVersionUID = 1L;
	// 日期
	private String date;
	// 序列号
	private String id;
	// 顶部字段
	private String topStr;
	// 底部左字段
	private String bottomLeftStr;
	// 底部右字段
	private String bottomRightStr;
	// 转账状态
	private String transStatus;

	public String getTopStr() {
		return topStr;
	}

	public void setTopStr(String topStr) {
		this.topStr = topStr;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTransStatus() {
		return transStatus;
	}

	public void setTransStatus(String transStatus) {
		this.transStatus = transStatus;
	}

	/**
	 * The left and right bottom texts are set independently; nothing joins them or falls back to
	 * one when the other is null.
	 */
	public String getBottomLeftStr() {
		return bottomLeftStr;
	}

	public void setBottomLeftStr(String bottomLeftStr) {
		this.bottomLeftStr = bottomLeftStr;
	}

	public String getBottomRightStr() {
		return bottomRightStr;
	}

	public void setBottomRightStr(String bottomRightStr) {
		this.bottomRightStr = bottomRightStr;
	}
	

}
