/*
 * Card balance query holding a customer number, card sequence, currency and foreign-currency flag.
 * Each is a private string that starts null and has a plain getter and setter.
 */
package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

public class CurrentCardBalanceReqBean implements Serializable{
	private static final long serialVersionUID = -7120390961369391227L;
	
	public String getCustNo() {
		return custNo;
	}
	public void setCustNo(String custNo) {
		this.custNo = custNo;
	}
	public String getCardSeq() {
		return cardSeq;
	}
	public void setCardSeq(String cardSeq) {
		this.cardSeq = cardSeq;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	/**
	 * Returns the flag as stored. Its field note lists Y and N, but nothing here checks the value.
	 */
	public String getForCurrTran() {
		return forCurrTran;
	}
	public void setForCurrTran(String forCurrTran) {
		this.forCurrTran = forCurrTran;
	}

	
	private String custNo;
	private String cardSeq;
	/**
	 * RMB 人民币币种
	 */
	private String currency;
	/**Y 外币交易;
	N 本币交易，如果币种非人民币，运算交易交易金额
*/
	private String forCurrTran;
}
