/*
 * Holds one row of the international remittance list as strings: id, status, time, payee English
 * name, currency, amount and two status flags, with plain accessors. Unlike the detail beans, it
 * extends nothing and declares no serialVersionUID.
 */
package com.welmenix.bocaf.source.bean.transaction;

public class TransactionInternationalNetpostBean {
	/**
	 * Row key; the mock list generator fills it with a fresh random UUID string for each row.
	 */
	private String id;

	private String tranStatus;
	private String tranTimestamp;

	private String payeeNameEn;

	/**
	 * Currency and amount are kept apart as text, and neither is parsed.
	 */
	private String remitCur;

	private String remitAmount;

	// 经营状态
	private String jystatus;

	// 真伪状态
	private String bwstatus;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getJystatus() {
		return jystatus;
	}

	public void setJystatus(String jystatus) {
		this.jystatus = jystatus;
	}

	public String getBwstatus() {
		return bwstatus;
	}

	public void setBwstatus(String bwstatus) {
		this.bwstatus = bwstatus;
	}

	public String getPayeeNameEn() {
		return payeeNameEn;
	}

	public void setPayeeNameEn(String payeeNameEn) {
		this.payeeNameEn = payeeNameEn;
	}

	public String getRemitCur() {
		return remitCur;
	}

	public void setRemitCur(String remitCur) {
		this.remitCur = remitCur;
	}

	public String getRemitAmount() {
		return remitAmount;
	}

	public void setRemitAmount(String remitAmount) {
		this.remitAmount = remitAmount;
	}

	public String getTranTimestamp() {
		return tranTimestamp;
	}

	public void setTranTimestamp(String tranTimestamp) {
		this.tranTimestamp = tranTimestamp;
	}

	public String getTranStatus() {
		return tranStatus;
	}

	public void setTranStatus(String tranStatus) {
		this.tranStatus = tranStatus;
	}

}
