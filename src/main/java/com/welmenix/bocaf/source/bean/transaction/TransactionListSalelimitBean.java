/*
 * Extends ResponseListBean with a rows list of TransactionSalelimitBean, stored as passed, without
 * copying or null checks.
 */
package com.welmenix.bocaf.source.bean.transaction;

import java.util.List;

/**
 * 交易信息列表
 *
 */
public class TransactionListSalelimitBean extends ResponseListBean {

	private static final long serialVersionUID = 1L;
	
	private List<TransactionSalelimitBean> rows;

	public List<TransactionSalelimitBean> getRows() {
		return rows;
	}

	public void setRows(List<TransactionSalelimitBean> rows) {
		this.rows = rows;
	}

}
