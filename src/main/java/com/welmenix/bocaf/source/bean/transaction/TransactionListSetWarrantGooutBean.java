/*
 * Extends ResponseListBean with a rows list of TransactionSetWarrantGooutBean; setRows stores the
 * caller's list itself, so later changes to that list show through getRows.
 */
package com.welmenix.bocaf.source.bean.transaction;

import java.util.List;

/**
 * 交易信息列表
 *
 */
public class TransactionListSetWarrantGooutBean extends ResponseListBean {

	private static final long serialVersionUID = 1L;
	
	private List<TransactionSetWarrantGooutBean> rows;

	public List<TransactionSetWarrantGooutBean> getRows() {
		return rows;
	}

	public void setRows(List<TransactionSetWarrantGooutBean> rows) {
		this.rows = rows;
	}
	
}
