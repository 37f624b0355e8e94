/*
 * Holds the detail of one debit-side record on top of ResponseBean, with the same card, scope and
 * status fields as TransactionDebitBalregainBean plus a serial number in tranNo.
 */
package com.welmenix.bocaf.source.bean.transaction;

public class TransactionDetailDebitBalregainBean extends ResponseBean {
	private static final long serialVersionUID = -6324382026713655079L;
	private String tranTimestamp;// 交易时间
	private String tranNo;// 流水
	private String accNo;// 卡号
	private String lossScope;// 余额姓名
	private String tranStatus;// 状态

	public String getTranTimestamp() {
		return tranTimestamp;
	}

	public void setTranTimestamp(String tranTimestamp) {
		this.tranTimestamp = tranTimestamp;
	}

	public String getTranNo() {
		return tranNo;
	}

	public void setTranNo(String tranNo) {
		this.tranNo = tranNo;
	}

	/**
	 * The accessors here do not follow field order: status comes before card number and scope.
	 */
	public String getTranStatus() {
		return tranStatus;
	}

	public void setTranStatus(String tranStatus) {
		this.tranStatus = tranStatus;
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

}
