/*
 * Row type for TransactionListQueryModelBean.rows: one transaction as seven string fields behind
 * plain getters and setters, with no validation, so unset fields stay null.
 */
package com.welmenix.bocaf.source.bean.transaction;

public class TransactionQueryModelBean {

	// 交易编号
	private String id;
	// 订单
	private String skname;
	// 费用类型
	private String hkpurp;
	// 金额
	private String hkamt;
	/**
	 * Held and returned unchanged, like every other field here.
	 */
	private String sqnum;
	// 交易状态
	private String tranStatus;
	// 交易时间
	private String tranTimestamp;

	public String getTranTimestamp() {
		return tranTimestamp;
	}

	public void setTranTimestamp(String tranTimestamp) {
		this.tranTimestamp = tranTimestamp;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSkname() {
		return skname;
	}

	public void setSkname(String skname) {
		this.skname = skname;
	}

	public String getHkpurp() {
		return hkpurp;
	}

	public void setHkpurp(String hkpurp) {
		this.hkpurp = hkpurp;
	}

	public String getHkamt() {
		return hkamt;
	}

	/**
	 * hkamt is text, so an amount keeps its exact received form, trailing zeros included; parse it
	 * before doing any arithmetic.
	 */
	public void setHkamt(String hkamt) {
		this.hkamt = hkamt;
	}

	public String getSqnum() {
		return sqnum;
	}

	public void setSqnum(String sqnum) {
		this.sqnum = sqnum;
	}

	public String getTranStatus() {
		return tranStatus;
	}

	public void setTranStatus(String tranStatus) {
		this.tranStatus = tranStatus;
	}

}
