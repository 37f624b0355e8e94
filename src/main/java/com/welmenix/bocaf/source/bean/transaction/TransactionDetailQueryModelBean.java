/*
 * Holds one remittance application's detail as string fields: remitter, payee, purpose, amount and
 * bank routing data. The getters and setters store and return values unchanged, so any format
 * check has to happen before a setter is called.
 */
package com.welmenix.bocaf.source.bean.transaction;

public class TransactionDetailQueryModelBean extends ResponseBean {
	private static final long serialVersionUID = 8891295907438728155L;
	
	private String sqnum;//申请编号
	private String accNo;//转账卡账号
	private String hkname;//汇款人
	private String remitMameEn;//汇款人英文名
	private String hkpurp;//汇款用途
	/**
	 * Currency and amount share this one string, so a consumer that needs them apart must split
	 * the text itself; the bean does no parsing.
	 */
	private String hkamt;//汇款币种和金额
	private String swiftCode;//收款人银行SWIFTCODE
	
	private String skbankName;//收款人开户银行
	private String sknation;//收款人国籍
	private String skname;//收款人
	/**
	 * Stored separately from hkpurp and remitUse; each is set on its own, and the bean ties none
	 * of them together.
	 */
	private String remitUseType;//用途类型选择
	private String remitUse;//用途
	/**
	 * Like every field here, the transaction time and serial number are null until set.
	 */
	private String tranTimestamp;//交易时间
	private String tranNo;//交易流水号
	
	public String getSqnum() {
		return sqnum;
	}
	public void setSqnum(String sqnum) {
		this.sqnum = sqnum;
	}
	public String getAccNo() {
		return accNo;
	}
	public void setAccNo(String accNo) {
		this.accNo = accNo;
	}
	public String getHkname() {
		return hkname;
	}
	public void setHkname(String hkname) {
		this.hkname = hkname;
	}
	/**
	 * The spelling remitMameEn is also the JavaBeans property name that any reflection-based
	 * mapper derives from this getter.
	 */
	public String getRemitMameEn() {
		return remitMameEn;
	}
	public void setRemitMameEn(String remitMameEn) {
		this.remitMameEn = remitMameEn;
	}
	public String getHkpurp() {
		return hkpurp;
	}
	public void setHkpurp(String hkpurp) {
		this.hkpurp = hkpurp;
	}
	public String getHkamt() {
		return hkamt;
	}
	public void setHkamt(String hkamt) {
		this.hkamt = hkamt;
	}
	public String getSwiftCode() {
		return swiftCode;
	}
	public void setSwiftCode(String swiftCode) {
		this.swiftCode = swiftCode;
	}
	public String getSkbankName() {
		return skbankName;
	}
	public void setSkbankName(String skbankName) {
		this.skbankName = skbankName;
	}
	public String getSknation() {
		return sknation;
	}
	public void setSknation(String sknation) {
		this.sknation = sknation;
	}
	public String getSkname() {
		return skname;
	}
	public void setSkname(String skname) {
		this.skname = skname;
	}
	public String getRemitUseType() {
		return remitUseType;
	}
	public void setRemitUseType(String remitUseType) {
		this.remitUseType = remitUseType;
	}
	public String getRemitUse() {
		return remitUse;
	}
	public void setRemitUse(String remitUse) {
		this.remitUse = remitUse;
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
}
