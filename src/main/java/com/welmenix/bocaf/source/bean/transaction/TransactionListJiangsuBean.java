/*
 * Wraps a list response whose rows are TransactionJiangSuBean records, the only field it adds to
 * ResponseListBean.
 */
package com.welmenix.bocaf.source.bean.transaction;

import java.util.List;

public class TransactionListJiangsuBean extends ResponseListBean {
	private static final long serialVersionUID = -989322798678017263L;
	private List<TransactionJiangSuBean> rows;

	public List<TransactionJiangSuBean> getRows() {
		return rows;
	}

	public void setRows(List<TransactionJiangSuBean> rows) {
		this.rows = rows;
	}
}
