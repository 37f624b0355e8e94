/*
 * Carries the detail of one deposit appointment as string fields plus a list of deposit entries.
 * The accessors are plain and do no checks, so every field, the list included, is null until it is
 * set.
 */
package com.welmenix.bocaf.source.bean.transaction;

import java.util.List;

public class TransactionDetailPredictDepositBean extends ResponseBean {
	private static final long serialVersionUID = -6236894343300438592L;
	private String tranTimestamp;//交易时间
	private String tranNo;//交易流水号
	/**
	 * These two name fields carry no label; userEnname sits beside userName and is set and read
	 * separately from it.
	 */
	private String userName;
	private String userEnname;
	private String appointNum;//预约单号
	private String depositEndTime;//预约存取截止时间
	private String tranStatus;//交易状态
	private String chnFlg;//巨额来源
	private String chnWay;//预约途径
	private List<DepositInfo> depositInfo;// 存入资料预约信息
	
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
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserEnname() {
		return userEnname;
	}
	public void setUserEnname(String userEnname) {
		this.userEnname = userEnname;
	}
	public String getAppointNum() {
		return appointNum;
	}
	public void setAppointNum(String appointNum) {
		this.appointNum = appointNum;
	}
	public String getDepositEndTime() {
		return depositEndTime;
	}
	public void setDepositEndTime(String depositEndTime) {
		this.depositEndTime = depositEndTime;
	}
	public String getTranStatus() {
		return tranStatus;
	}
	public void setTranStatus(String tranStatus) {
		this.tranStatus = tranStatus;
	}
	public String getChnFlg() {
		return chnFlg;
	}
	public void setChnFlg(String chnFlg) {
		this.chnFlg = chnFlg;
	}
	public String getChnWay() {
		return chnWay;
	}
	public void setChnWay(String chnWay) {
		this.chnWay = chnWay;
	}
	/**
	 * Returns the stored list itself, so a caller that adds or removes entries changes this bean's
	 * content; it returns null if setDepositInfo was never called.
	 */
	public List<DepositInfo> getDepositInfo() {
		return depositInfo;
	}
	/**
	 * Keeps the given reference rather than a copy, so later changes the caller makes to the list
	 * show through here.
	 */
	public void setDepositInfo(List<DepositInfo> depositInfo) {
		this.depositInfo = depositInfo;
	}
}
