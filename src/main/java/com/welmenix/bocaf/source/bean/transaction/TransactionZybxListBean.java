/*
 * Carries a list of TransactionZybxBean rows on top of whatever ResponseListBean holds; rows stays
 * null until setRows is called.
 */
package com.welmenix.bocaf.source.bean.transaction;

import java.util.List;

/**
 * 保险列表类
 */
public class TransactionZybxListBean extends ResponseListBean{
	
	private static final long serialVersionUID = 8565482020768336896L;

	private List<TransactionZybxBean> rows;

	public List<TransactionZybxBean> getRows() {
		return rows;
	}

	public void setRows(List<TransactionZybxBean> rows) {
		this.rows = rows;
	}
	
}
