/*
 * Holds one card-issuing transaction record as strings: partial account, holder name and document
 * number, card fee, issuing location, remark, and two transaction serial numbers. The accessors
 * store and return each value unchanged.
 */
package com.welmenix.bocaf.source.bean.transaction;

public class TransactionJiangSuBean extends ResponseBean {
	private static final long serialVersionUID = -1350934909304331927L;
	private String id; // 记录的唯一标示，供客户端使用
	/**
	 * Holds a partial account number as given; nothing here stores or rebuilds a full one.
	 */
	private String patialAccNo;      //部分账号
	private String passportUserName; //用户名称
	/**
	 * The card fee is text, not a number, so a blank or malformed value passes through without
	 * error.
	 */
	private String feeAmount;        //卡费
	private String psvrCode;         //开卡地点
	private String passportUserCode; //证件号码
	private String remark;           //备注
	/**
	 * Both passportTranNo and tranNo carry a transaction serial number, but they are separate
	 * fields, so setting one leaves the other unchanged.
	 */
	private String passportTranNo;   //交易流水号
	private String tranTimestamp;//交易时间
	private String tranNo;//交易流水号
	private String tranStatus;//交易状态
	
	/**
	 * Returns the row id as set; it is null until setId is called, so a client keying on it needs
	 * it filled first.
	 */
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTranStatus() {
		return tranStatus;
	}
	public void setTranStatus(String tranStatus) {
		this.tranStatus = tranStatus;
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
	public String getPatialAccNo() {
		return patialAccNo;
	}
	public void setPatialAccNo(String patialAccNo) {
		this.patialAccNo = patialAccNo;
	}
	public String getPassportUserName() {
		return passportUserName;
	}
	public void setPassportUserName(String passportUserName) {
		this.passportUserName = passportUserName;
	}
	public String getFeeAmount() {
		return feeAmount;
	}
	public void setFeeAmount(String feeAmount) {
		this.feeAmount = feeAmount;
	}
	public String getPsvrCode() {
		return psvrCode;
	}
	public void setPsvrCode(String psvrCode) {
		this.psvrCode = psvrCode;
	}
	public String getPassportUserCode() {
		return passportUserCode;
	}
	public void setPassportUserCode(String passportUserCode) {
		this.passportUserCode = passportUserCode;
	}
	public String getPassportTranNo() {
		return passportTranNo;
	}
	public void setPassportTranNo(String passportTranNo) {
		this.passportTranNo = passportTranNo;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
}
