package com.welmenix.bocaf.source.bean.transaction;

/**
 * 非贸易对外付款取消保证金API
 *
 */
public class TransactionSetWarrantGooutBean {

//	 |-- id: string (nullable = true)
//	 |-- tranTimestamp: string (nullable = true)
//	 |-- applyNumber: string (nullable = true)
//	 |-- carryCur: string (nullable = true)
//	 |-- carryAmount: string (nullable = true)
//	 |-- expiryDate: string (nullable = true)
//	 |-- tranStatus: string (nullable = true)

	// tranTimestamp TEXT NULLABLE NO year,Month,day,hour,minute,second
	private String tranTimestamp;
	// id TEXT NULLABLE NO 交易ID
	private String id;
	// carryCur TEXT NULLABLE NO 币别
	private String carryCur;
	// carryAmount TEXT NULLABLE NO 金额
	private String carryAmount;
	// expiryDate TEXT NULLABLE NO 终止日期
	private String expiryDate;
	// applyNumber TEXT NULLABLE NO 申请书编号
	private String applyNumber;
	// tranStatus TEXT NULLABLE NO 交易状态
	private String tranStatus;
	/**
	 * Every field is a String taken as received. expiryDate and carryAmount are neither parsed nor
	 * checked.
	 */
	public String getTranTimestamp() {
		return tranTimestamp;
	}
	public void setTranTimestamp(String tranTimestamp) {
		this.tranTimestamp = tranTimestamp;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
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
}
