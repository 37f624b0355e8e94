/*
 * Wraps a list response whose rows are TransactionCreditBuyrepayBean records, adding only the rows
 * list to ResponseListBean.
 */
package com.welmenix.bocaf.source.bean.transaction;

import java.util.List;

public class TransactionListCreditBuyrepayBean extends ResponseListBean {

	private static final long serialVersionUID = 1L;
	private List<TransactionCreditBuyrepayBean> rows;

	public List<TransactionCreditBuyrepayBean> getRows() {
		return rows;
	}

	public void setRows(List<TransactionCreditBuyrepayBean> rows) {
		this.rows = rows;
	}
}
