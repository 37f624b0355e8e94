package com.welmenix.bocaf.source.bean.transaction;

/**
 * Paging and date range sent with every transaction list query (field names are the request keys).
 */
public class BaseTransactionListQueryBean {

	private String userId;
	/**
	 * Page number and size are Strings sent as text. No default paging is applied when they are
	 * unset.
	 */
	private String pageNo;
	private String pageSize;
	private String startDate;
	private String endDate;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

}
