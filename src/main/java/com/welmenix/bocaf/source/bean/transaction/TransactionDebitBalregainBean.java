/*
 * Holds one debit-side summary record as five text fields with plain accessors; it matches
 * TransactionDetailDebitBalregainBean field for field, except that it has id where the detail bean
 * has tranNo.
 */
package com.welmenix.bocaf.source.bean.transaction;

public class TransactionDebitBalregainBean {

	private String id;
	private String tranTimestamp;// 交易时间
	private String accNo;// 卡号
	private String lossScope;// 余额姓名
	/**
	 * Status is free text; nothing in this class limits it to a fixed set of values.
	 */
	private String tranStatus;// 状态

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTranTimestamp() {
		return tranTimestamp;
	}

	public void setTranTimestamp(String tranTimestamp) {
		this.tranTimestamp = tranTimestamp;
	}

	public String getAccNo() {
		return accNo;
	}

	public void setAccNo(String accNo) {
		this.accNo = accNo;
	}

	public String getLossScope() {
		return lossScope;
	}

	public void setLossScope(String lossScope) {
		this.lossScope = lossScope;
	}

	public String getTranStatus() {
		return tranStatus;
	}

	public void setTranStatus(String tranStatus) {
		this.tranStatus = tranStatus;
	}

}
