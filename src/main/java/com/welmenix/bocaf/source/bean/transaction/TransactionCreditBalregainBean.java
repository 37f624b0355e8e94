/*
 * Carries one credit-side record as four text fields (id, time, card number, status) with plain
 * accessors; unlike the detail beans in this package, it does not extend ResponseBean.
 */
package com.welmenix.bocaf.source.bean.transaction;

public class TransactionCreditBalregainBean {

	private String id;
	private String tranTimestamp;// 交易时间
	private String accNo;// 卡号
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

	public String getAccNo() {
		return accNo;
	}

	public void setAccNo(String accNo) {
		this.accNo = accNo;
	}

	public String getTranStatus() {
		return tranStatus;
	}

	public void setTranStatus(String tranStatus) {
		this.tranStatus = tranStatus;
	}

}
