/*
 * Wraps a list response whose rows are TransactionDebitApplyBean records, adding only the rows
 * list to ResponseListBean.
 */
package com.welmenix.bocaf.source.bean.transaction;

import java.util.List;

public class TransactionListDebitApplyBean extends ResponseListBean {

	private static final long serialVersionUID = 1L;
	private List<TransactionDebitApplyBean> rows;

	public List<TransactionDebitApplyBean> getRows() {
		return rows;
	}

	public void setRows(List<TransactionDebitApplyBean> rows) {
		this.rows = rows;
	}
}
