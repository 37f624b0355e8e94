/*
 * Extends ResponseListBean with a rows list of TransactionReplaceVisacostBean; setRows keeps the
 * given reference, and getRows returns it unchanged, or null if it was never set.
 */
package com.welmenix.bocaf.source.bean.transaction;

import java.util.List;

public class TransactionListReplaceVisacostBean extends ResponseListBean {

	private static final long serialVersionUID = 1L;
	private List<TransactionReplaceVisacostBean> rows;

	public List<TransactionReplaceVisacostBean> getRows() {
		return rows;
	}

	public void setRows(List<TransactionReplaceVisacostBean> rows) {
		this.rows = rows;
	}
	
}
