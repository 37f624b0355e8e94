package com.welmenix.bocaf.source.bean.transaction;

/**
 * Row of the debit card application list (Gson keys of the "rows" items).
 */
public class TransactionDebitApplyBean {

	/**
	 * Getters only: Gson sets these by name, so field names must match the row keys.
	 */
	private String id;
	private String tranTimestamp;// 交易时间
	private String applyNo;// 申请编号
	private String tranStatus;// 状态

	public String getId() {
		return id;
	}

	public String getTranTimestamp() {
		return tranTimestamp;
	}

	public String getApplyNo() {
		return applyNo;
	}

	public String getTranStatus() {
		return tranStatus;
	}

}
