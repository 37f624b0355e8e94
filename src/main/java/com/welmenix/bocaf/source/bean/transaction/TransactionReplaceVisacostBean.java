package com.welmenix.bocaf.source.bean.transaction;

/**
 * Row of the replace-visacost list (Gson keys of the "rows" items).
 */
public class TransactionReplaceVisacostBean {

	private String id;
	private String tranTimestamp;// 交易时间
	private String accNo;// 卡号
	private String receiver;// 收款人
	/**
	 * The amount and fee are kept as sent. Parse them before any arithmetic, since no number type
	 * is used.
	 */
	private String amount;// 金额
	private String currency;// 币种
	private String hanCharge;// 手续费
	private String tranStatus;// 状态

	public String getId() {
		return id;
	}

	public String getTranTimestamp() {
		return tranTimestamp;
	}

	public String getAccNo() {
		return accNo;
	}

	public String getReceiver() {
		return receiver;
	}

	public String getAmount() {
		return amount;
	}

	public String getCurrency() {
		return currency;
	}

	public String getHanCharge() {
		return hanCharge;
	}

	public String getTranStatus() {
		return tranStatus;
	}

}
