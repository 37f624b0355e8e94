/*
 * Holds one credit-side summary record as six text fields, including currency and RMB amount;
 * every setter stores its value unchanged, with no validation, trimming or conversion.
 */
package com.welmenix.bocaf.source.bean.transaction;

public class TransactionCreditBuyrepayBean {

	private String id;
	private String tranTimestamp;// 交易时间
	private String accNoFrg;// 卡号
	private String coinType;// 保值货币
	/**
	 * The amount is kept as a String, so a caller that compares or adds amounts must parse it
	 * first; a value such as "100.50" stays exactly as it was set.
	 */
	private String amountRmb;// 购汇金额（人民币）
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

	public String getAccNoFrg() {
		return accNoFrg;
	}

	public void setAccNoFrg(String accNoFrg) {
		this.accNoFrg = accNoFrg;
	}

	public String getCoinType() {
		return coinType;
	}

	public void setCoinType(String coinType) {
		this.coinType = coinType;
	}

	public String getAmountRmb() {
		return amountRmb;
	}

	public void setAmountRmb(String amountRmb) {
		this.amountRmb = amountRmb;
	}

	public String getTranStatus() {
		return tranStatus;
	}

	public void setTranStatus(String tranStatus) {
		this.tranStatus = tranStatus;
	}

}
