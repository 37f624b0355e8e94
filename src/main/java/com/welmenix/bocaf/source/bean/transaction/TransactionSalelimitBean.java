package com.welmenix.bocaf.source.bean.transaction;

/**
 * Row of the settlement/sale list (Gson keys of the "rows" items); tranType "11" is a purchase.
 */
public class TransactionSalelimitBean {

	private String id;
	private String tranTimestamp;// 交易时间
	private String accNo;// 卡号
	private String currencyCode;// 币种
	private String tranAmount;// 金额
	private String tranStatus;// 状态
	/**
	 * Text as sent. Compare it with "11" as a String, not as a number.
	 */
	private String tranType;// 交易类型
	private String cashRemit;// 钞汇

	public String getId() {
		return id;
	}

	public String getTranTimestamp() {
		return tranTimestamp;
	}

	public String getAccNo() {
		return accNo;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getTranAmount() {
		return tranAmount;
	}

	public String getTranStatus() {
		return tranStatus;
	}

	public String getTranType() {
		return tranType;
	}

	public String getCashRemit() {
		return cashRemit;
	}

}
