/*
 * Holds one foreign-currency reservation query result as plain string fields. They are read and
 * written only through accessors, with no validation, conversion or defaults, so every field is
 * null until it is set. Amounts and timestamps are kept as the text received.
 */
package com.welmenix.bocaf.source.bean.transaction;

/**
 * 外币兑换外币预约交易查询JavaBean
 *
 */
public class TransactionOofBespeakBean {

	// 交易编号
	private String id;
	// 交易时间
	private String tranTimestamp;
	// 币种
	private String currency;
	// 预约金额
	private String amount;
	// 申请时间
	private String applyTimestamp;
	// 申请书编号
	private String applyNumber;
	// 交易状态
	private String tranStatus;
	// 预约银行名称
	private String brName;
	// 预约银行号
	private String branchCode;
	// 交易最小金额
	private String minAmount;
	// 交易过期时间
	private String laterTimestamp;
	// 其他信息
	private String tranInfo;
	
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
	/**
	 * The accessor pair is named Cur, not Currency, so accessor-based bean tools see this value as
	 * the property cur even though the field is named currency.
	 */
	public String getCur() {
		return currency;
	}
	public void setCur(String currency) {
		this.currency = currency;
	}
	public String getAmount() {
		return amount;
	}
	/**
	 * No numeric check is made: amount and minAmount are not compared anywhere here, so any
	 * ordering between them is up to the caller.
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getApplyTimestamp() {
		return applyTimestamp;
	}
	public void setApplyTimestamp(String applyTimestamp) {
		this.applyTimestamp = applyTimestamp;
	}
	public String getApplyNumber() {
		return applyNumber;
	}
	public void setApplyNumber(String applyNumber) {
		this.applyNumber = applyNumber;
	}
	public String getTranStatus() {
		return tranStatus;
	}
	public void setTranStatus(String tranStatus) {
		this.tranStatus = tranStatus;
	}
	public String getBrName() {
		return brName;
	}
	public void setBrName(String brName) {
		this.brName = brName;
	}
	public String getBranchCode() {
		return branchCode;
	}
	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}
	public String getMinAmount() {
		return minAmount;
	}
	public void setMinAmount(String minAmount) {
		this.minAmount = minAmount;
	}
	public String getLaterTimestamp() {
		return laterTimestamp;
	}
	/**
	 * laterTimestamp and tranTimestamp are independent strings; nothing here checks that one
	 * follows the other.
	 */
	public void setLaterTimestamp(String laterTimestamp) {
		this.laterTimestamp = laterTimestamp;
	}
	public String getTranInfo() {
		return tranInfo;
	}
	public void setTranInfo(String tranInfo) {
		this.tranInfo = tranInfo;
	}
}
