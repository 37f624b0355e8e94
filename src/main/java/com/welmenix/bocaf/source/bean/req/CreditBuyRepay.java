/*
 * Holds the amounts, rate, expiry date, currency types and repayment type for a credit purchase
 * repayment, all as private strings behind plain getters and setters. Values are stored exactly as
 * given, and nothing is computed between them.
 */
package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

public class CreditBuyRepay implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String lmtamtRmb;

	public String getLmtamtRmb() {
		return lmtamtRmb;
	}

	public void setLmtamtRmb(String lmtamtRmb) {
		this.lmtamtRmb = lmtamtRmb;
	}

	public String getLmtamtFrg() {
		return lmtamtFrg;
	}

	public void setLmtamtFrg(String lmtamtFrg) {
		this.lmtamtFrg = lmtamtFrg;
	}

	public String getAmountRmb() {
		return amountRmb;
	}

	public void setAmountRmb(String amountRmb) {
		this.amountRmb = amountRmb;
	}

	/**
	 * amountRmb2Frg is a separate stored value, not derived from amountRmb and rate, so keeping
	 * them consistent is left to the caller.
	 */
	public String getAmountRmb2Frg() {
		return amountRmb2Frg;
	}

	public void setAmountRmb2Frg(String amountRmb2Frg) {
		this.amountRmb2Frg = amountRmb2Frg;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getExpdate() {
		return expdate;
	}

	public void setExpdate(String expdate) {
		this.expdate = expdate;
	}

	public String getCoinType() {
		return coinType;
	}

	public void setCoinType(String coinType) {
		this.coinType = coinType;
	}

	public String getCoinType2() {
		return coinType2;
	}

	public void setCoinType2(String coinType2) {
		this.coinType2 = coinType2;
	}

	public String getRepaymentType() {
		return repaymentType;
	}

	public void setRepaymentType(String repaymentType) {
		this.repaymentType = repaymentType;
	}

	/**
	 * These fields sit below the accessors but behave like the one declared above them, and all
	 * start null.
	 */
	private String lmtamtFrg;
	private String amountRmb;
	private String amountRmb2Frg;
	private String rate;
	private String expdate;
	private String coinType;
	private String coinType2;
	private String repaymentType;
}
