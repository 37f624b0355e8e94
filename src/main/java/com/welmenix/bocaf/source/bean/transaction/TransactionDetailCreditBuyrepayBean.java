/*
 * Holds the detail of one credit-side currency conversion record on top of ResponseBean: card and
 * RMB account numbers, currency, rate and amount, all as text, each with a plain getter and
 * setter.
 */
package com.welmenix.bocaf.source.bean.transaction;

public class TransactionDetailCreditBuyrepayBean extends ResponseBean {
	private static final long serialVersionUID = -2704886305596708729L;
	private String tranTimestamp;// 交易时间
	private String tranNo;// 流水
	private String accNoFrg;// 卡号
	/**
	 * Codes 1 and 2 are held as the strings "1" and "2", so compare them with equals.
	 */
	private String repaymentType;// 结汇还款类型 （1：国内账户还款 2：境外账户还款）
	private String coinType;// 保值货币
	/**
	 * rate and amountRmb are separate strings, and nothing here derives one from the other, so
	 * setting a new rate leaves amountRmb unchanged.
	 */
	private String rate;// 汇率
	private String accNoRmb;// 人民币账户
	private String amountRmb;// 结汇人民币金额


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

	public String getAccNoFrg() {
		return accNoFrg;
	}

	public void setAccNoFrg(String accNoFrg) {
		this.accNoFrg = accNoFrg;
	}

	public String getRepaymentType() {
		return repaymentType;
	}

	public void setRepaymentType(String repaymentType) {
		this.repaymentType = repaymentType;
	}

	public String getCoinType() {
		return coinType;
	}

	public void setCoinType(String coinType) {
		this.coinType = coinType;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getAccNoRmb() {
		return accNoRmb;
	}

	public void setAccNoRmb(String accNoRmb) {
		this.accNoRmb = accNoRmb;
	}

	public String getAmountRmb() {
		return amountRmb;
	}

	public void setAmountRmb(String amountRmb) {
		this.amountRmb = amountRmb;
	}

}
