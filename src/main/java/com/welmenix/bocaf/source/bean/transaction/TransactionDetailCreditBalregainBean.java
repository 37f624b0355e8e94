/*
 * Holds the detail of one credit-side record on top of ResponseBean, adding five text fields with
 * plain accessors and its own serialVersionUID.
 */
package com.welmenix.bocaf.source.bean.transaction;

public class TransactionDetailCreditBalregainBean extends ResponseBean {
	private static final long serialVersionUID = -1889012683307468614L;
	private String tranTimestamp;// 交易时间
	private String tranNo;// 流水
	/**
	 * Flags and codes here are Strings, so a check must compare text, for example
	 * "1".equals(getLossType()), not an int; null means the field was never set.
	 */
	private String lossType;// 补发账单1-是，0-否
	private String mailType;// 地址, 1-本人账单地址，2-本人联系地址，3-中行地址
	private String mailAddr;// 中行地址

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

	public String getLossType() {
		return lossType;
	}

	public void setLossType(String lossType) {
		this.lossType = lossType;
	}

	public String getMailType() {
		return mailType;
	}

	public void setMailType(String mailType) {
		this.mailType = mailType;
	}

	public String getMailAddr() {
		return mailAddr;
	}

	public void setMailAddr(String mailAddr) {
		this.mailAddr = mailAddr;
	}

}
