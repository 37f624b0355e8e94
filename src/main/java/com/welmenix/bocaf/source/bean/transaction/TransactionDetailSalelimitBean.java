/*
 * Holds the detail of one foreign-exchange purchase: account, currency, amounts, rates, discount
 * data and status, as string fields. The getters and setters copy values in and out without
 * conversion. Rates and amounts stay as text, so any arithmetic on them, such as comparing
 * realRate with bankexRate, needs the caller to parse them first.
 */
package com.welmenix.bocaf.source.bean.transaction;

public class TransactionDetailSalelimitBean extends ResponseBean {
	private static final long serialVersionUID = -662997165091982210L;
	
	private String tranTimestamp;//交易时间
	private String tranNo;//交易流水号
	private String accNo;//结汇账户
	private String currencyCode;//结汇币种
	private String amtoth;//外币购汇金额
	/**
	 * The ATM amount appears twice, once per currency, as two independent strings; the bean does
	 * not derive one from the other.
	 */
	private String atmUsd;//ATM交易金额USD
	private String atmCny;//ATM交易金额CNY
	private String cashRemit;//账户属性
	private String tranType;//预约单类型
	private String finSource;//购汇来源
	private String serviceFlg;//优惠类别
	
	/**
	 * realRate and bankexRate stay exactly as set and are not recomputed when amtoth or either ATM
	 * amount changes.
	 */
	private String realRate;//购汇实时汇率
	private String bankexRate;//适用汇率
	/**
	 * The discount portion is held as text next to serviceFlg, and nothing links the two values.
	 */
	private String privilegeAmount;//优惠部分金额
	private String tranStatus;//交易状态
	/**
	 * A static accessor for the serialization id constant; it returns the same value whatever the
	 * instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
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
	public String getAccNo() {
		return accNo;
	}
	public void setAccNo(String accNo) {
		this.accNo = accNo;
	}
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	public String getAmtoth() {
		return amtoth;
	}
	public void setAmtoth(String amtoth) {
		this.amtoth = amtoth;
	}
	public String getAtmUsd() {
		return atmUsd;
	}
	public void setAtmUsd(String atmUsd) {
		this.atmUsd = atmUsd;
	}
	public String getAtmCny() {
		return atmCny;
	}
	public void setAtmCny(String atmCny) {
		this.atmCny = atmCny;
	}
	public String getCashRemit() {
		return cashRemit;
	}
	public void setCashRemit(String cashRemit) {
		this.cashRemit = cashRemit;
	}
	public String getTranType() {
		return tranType;
	}
	public void setTranType(String tranType) {
		this.tranType = tranType;
	}
	public String getFinSource() {
		return finSource;
	}
	public void setFinSource(String finSource) {
		this.finSource = finSource;
	}
	public String getServiceFlg() {
		return serviceFlg;
	}
	public void setServiceFlg(String serviceFlg) {
		this.serviceFlg = serviceFlg;
	}
	public String getRealRate() {
		return realRate;
	}
	public void setRealRate(String realRate) {
		this.realRate = realRate;
	}
	public String getBankexRate() {
		return bankexRate;
	}
	public void setBankexRate(String bankexRate) {
		this.bankexRate = bankexRate;
	}
	public String getPrivilegeAmount() {
		return privilegeAmount;
	}
	public void setPrivilegeAmount(String privilegeAmount) {
		this.privilegeAmount = privilegeAmount;
	}
	public String getTranStatus() {
		return tranStatus;
	}
	public void setTranStatus(String tranStatus) {
		this.tranStatus = tranStatus;
	}
	
}
