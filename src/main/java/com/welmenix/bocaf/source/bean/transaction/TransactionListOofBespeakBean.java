/*
 * Wraps a list response whose rows are TransactionOofBespeakBean records, which it stores and
 * returns by reference.
 */
package com.welmenix.bocaf.source.bean.transaction;

import java.util.List;

public class TransactionListOofBespeakBean extends ResponseListBean {
	private static final long serialVersionUID = 1L;
	private List<TransactionOofBespeakBean> rows;

	public List<TransactionOofBespeakBean> getRows() {
		return rows;
	}

	public void setRows(List<TransactionOofBespeakBean> rows) {
		this.rows = rows;
	}
}
