/*
 * Adds one centre text, centerStr, to the record fields inherited from TransactionRecordFirstBean,
 * and stays Serializable through that parent.
 */
package com.welmenix.bocaf.source.bean.transaction;

/**
 * 交易记录
 *
 */
public class TransactionRecordSecondBean extends TransactionRecordFirstBean {

	private static final long serialVersionUID = 1L;
	// 中间字段
	private String centerStr;

	public String getCenterStr() {
		return centerStr;
	}

	public void setCenterStr(String centerStr) {
		this.centerStr = centerStr;
	}

}
