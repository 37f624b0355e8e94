/*
 * Wraps a list response whose rows are TransactionDebitBalregainBean records, adding only the rows
 * list to ResponseListBean.
 */
package com.welmenix.bocaf.source.bean.transaction;

import java.util.List;

public class TransactionListDebitBalregainBean extends ResponseListBean {

	private static final long serialVersionUID = 1L;
	private List<TransactionDebitBalregainBean> rows;

	public List<TransactionDebitBalregainBean> getRows() {
		return rows;
	}

	public void setRows(List<TransactionDebitBalregainBean> rows) {
		this.rows = rows;
	}
}
