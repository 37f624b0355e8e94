/*
 * Wraps a list response whose rows are TransactionPredictDepositBean entries; getRows returns the
 * stored list itself and is null until set.
 */
package com.welmenix.bocaf.source.bean.transaction;

import java.util.List;

public class TransactionListPredictDepositBean extends ResponseListBean {
	private static final long serialVersionUID = 1L;
	private List<TransactionPredictDepositBean> rows;

	public List<TransactionPredictDepositBean> getRows() {
		return rows;
	}

	public void setRows(List<TransactionPredictDepositBean> rows) {
		this.rows = rows;
	}
	
}
