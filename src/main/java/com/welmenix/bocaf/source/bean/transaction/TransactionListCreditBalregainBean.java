/*
 * Wraps a list response whose rows are TransactionCreditBalregainBean records, adding only the
 * rows list to ResponseListBean.
 */
package com.welmenix.bocaf.source.bean.transaction;

import java.util.List;

public class TransactionListCreditBalregainBean extends ResponseListBean {

	private static final long serialVersionUID = 1L;
	private List<TransactionCreditBalregainBean> rows;

	public List<TransactionCreditBalregainBean> getRows() {
		return rows;
	}

	public void setRows(List<TransactionCreditBalregainBean> rows) {
		this.rows = rows;
	}
}
