package com.welmenix.bocaf.source.bean;

import com.welmenix.bocaf.source.view.slideListView.depositCertify.SlideView;

import java.io.Serializable;

/**
 * 存款证明的一个账户, as typed into the account form; slideView is the list row now showing it.
 */
public class DepositAccountBean implements Serializable {

	/**
	 * The id is kept fixed so beans passed through intents still read back. A bean read back has
	 * slideView null until a row binds it again.
	 */
	private static final long serialVersionUID = 1L;

	private int accountType;// 账户类型
	private String accountNum;// 账号
	private String volumeNum;// 册号
	private String serialNum;// 序号
	private String currency;// 币种
	private String debitType;// 钞汇
	/**
	 * The amount is kept as typed text, not parsed.
	 */
	private String money;// 金额
	/**
	 * accrem and cardType have setters only; nothing in this class reads them back.
	 */
	private String accrem;
	private String cardType;
	/** A view, so it is left out when the bean is serialized into an intent. */
	public transient SlideView slideView;

	public int getAccountType() {
		return accountType;
	}

	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}

	public String getAccountNum() {
		return accountNum;
	}

	public void setAccountNum(String accountNum) {
		this.accountNum = accountNum;
	}

	public String getVolumeNum() {
		return volumeNum;
	}

	public void setVolumeNum(String volumeNum) {
		this.volumeNum = volumeNum;
	}

	public String getSerialNum() {
		return serialNum;
	}

	public void setSerialNum(String serialNum) {
		this.serialNum = serialNum;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getDebitType() {
		return debitType;
	}

	public void setDebitType(String debitType) {
		this.debitType = debitType;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setAccrem(String accrem) {
		this.accrem = accrem;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

}
