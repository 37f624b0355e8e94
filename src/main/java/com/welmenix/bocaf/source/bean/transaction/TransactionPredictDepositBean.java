package com.welmenix.bocaf.source.bean.transaction;

/**
 * 约定转存入型交易查询JavaBean
 *
 */
public class TransactionPredictDepositBean {

	// tranTimestamp TEXT NULLABLE NO year,Month,day,hour,minute,second
	private String tranTimestamp;
	// id TEXT NULLABLE NO 交易ID
	private String id;
	// tranStatus TEXT NULLABLE NO 交易状态
	private String tranStatus;
	// depositEndTime TEXT NULLABLE NO 预约存款到期时间
	private String depositEndTime;
	// depositAmount TEXT NULLABLE NO 预约存款金额
	private String depositAmount;
	/**
	 * Every field is a raw String and nothing is parsed or checked here. Amounts and timestamps
	 * pass through exactly as received.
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
	public String getTranStatus() {
		return tranStatus;
	}
	public void setTranStatus(String tranStatus) {
		this.tranStatus = tranStatus;
	}
	public String getDepositEndTime() {
		return depositEndTime;
	}
	public void setDepositEndTime(String depositEndTime) {
		this.depositEndTime = depositEndTime;
	}
	public String getDepositAmount() {
		return depositAmount;
	}
	public void setDepositAmount(String depositAmount) {
		this.depositAmount = depositAmount;
	}
}
