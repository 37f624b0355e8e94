/*
 * Holds the detail of one application record: applicant passport and nationality, pickup address,
 * currency and amount of cash that may be carried, expiry, type, province and status. All of these
 * are strings behind plain accessors that store and return values unchanged.
 */
package com.welmenix.bocaf.source.bean.transaction;

public class TransactionDetailSetWarrantGooutBean extends ResponseBean {
	private static final long serialVersionUID = -7635339315610970867L;
	
	private String tranTimestamp;//交易时间
	private String tranNo;//交易流水号
	private String applyNumber;//申请编号
	private String userNameEn;//持卡人英文姓名
	private String nationCode;//国籍
	/**
	 * Passport number and English name are stored as given, with no trimming or change of case.
	 */
	private String passportNo;//护照号
	private String toAddress;//领取地址
	/**
	 * carryCur and carryAmount together describe one cash limit; they are set separately, and
	 * neither setter checks the other.
	 */
	private String carryCur;//可携现金币种
	private String carryAmount;//可携现金金额
	/**
	 * Expiry is kept as text with no date parsing, so its format is whatever the setter received.
	 */
	private String expiryDate;//有效期
	private String zkType;//类型
	/**
	 * The province is held as a code string; the bean does not map it to a name.
	 */
	private String provinceCode;//省份
	private String tranStatus;//交易状态
	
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
	public String getApplyNumber() {
		return applyNumber;
	}
	public void setApplyNumber(String applyNumber) {
		this.applyNumber = applyNumber;
	}
	public String getUserNameEn() {
		return userNameEn;
	}
	public void setUserNameEn(String userNameEn) {
		this.userNameEn = userNameEn;
	}
	public String getNationCode() {
		return nationCode;
	}
	public void setNationCode(String nationCode) {
		this.nationCode = nationCode;
	}
	public String getPassportNo() {
		return passportNo;
	}
	public void setPassportNo(String passportNo) {
		this.passportNo = passportNo;
	}
	public String getToAddress() {
		return toAddress;
	}
	public void setToAddress(String toAddress) {
		this.toAddress = toAddress;
	}
	public String getCarryCur() {
		return carryCur;
	}
	public void setCarryCur(String carryCur) {
		this.carryCur = carryCur;
	}
	public String getCarryAmount() {
		return carryAmount;
	}
	public void setCarryAmount(String carryAmount) {
		this.carryAmount = carryAmount;
	}
	public String getExpiryDate() {
		return expiryDate;
	}
	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}
	public String getZkType() {
		return zkType;
	}
	public void setZkType(String zkType) {
		this.zkType = zkType;
	}
	public String getProvinceCode() {
		return provinceCode;
	}
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
	public String getTranStatus() {
		return tranStatus;
	}
	public void setTranStatus(String tranStatus) {
		this.tranStatus = tranStatus;
	}
}
