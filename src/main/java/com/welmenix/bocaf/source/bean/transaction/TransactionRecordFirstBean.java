/*
 * Holds the display pieces for one transaction record line: date, id, top, bottom and top-right
 * texts, several status strings, branch details and an int chaohuiType code. It is Serializable,
 * and TransactionRecordSecondBean extends it with a centre text. The accessors only assign and
 * return, and no field is derived from another.
 */
package com.welmenix.bocaf.source.bean.transaction;

import java.io.Serializable;

/**
 * 交易记录美化辅助类
 *
 */
public class TransactionRecordFirstBean implements Serializable {

	/**
	 * These are the chaohuiType codes. The field starts at CHAO_HUI_TYPE_NONE (0), and
	 * setChaohuiType does not restrict it to 0, 1 or 2.
	 */
	public final static int CHAO_HUI_TYPE_NONE = 0;
	public final static int CHAO_HUI_TYPE_CHAO = 1;
	public final static int CHAO_HUI_TYPE_HUI = 2;
	
	/**
	 * Pins the serialization id instead of letting the JVM compute it from the class shape, so
	 * adding a field does not by itself stop older serialized instances from being read.
	 */
	private static final long serialVersionUID = 1L;
	// 日期
	private String date;
	// 序列号
	private String id;
	// 顶部字段
	private String topStr;
	// 底部字段
	private String bottomStr;
	// 转账状态
	private String transStatus;
	// 投保状态
	private String jwstatus;
	// 退保状态
	private String bwstatus;
	// 右上方字段
	private String topRightStr = "";
	// 钞汇代码
	private int chaohuiType = CHAO_HUI_TYPE_NONE;
	// 银行名称
	private String brName;
	// 银行号
	private String branchCode;
	// 交易最小金额
	private String minAmount;
	// 其他信息
	private String tranInfo;

	public String getDate() {
		return date;
	}
	
	public String getJwstatus() {
		return jwstatus;
	}

	public void setJwstatus(String jwstatus) {
		this.jwstatus = jwstatus;
	}
	
	public String getBwstatus() {
		return bwstatus;
	}

	public void setBwstatus(String bwstatus) {
		this.bwstatus = bwstatus;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTopStr() {
		return topStr;
	}

	public void setTopStr(String topStr) {
		this.topStr = topStr;
	}

	public String getBottomStr() {
		return bottomStr;
	}

	public void setBottomStr(String bottomStr) {
		this.bottomStr = bottomStr;
	}

	public String getTransStatus() {
		return transStatus;
	}

	public void setTransStatus(String transStatus) {
		this.transStatus = transStatus;
	}

	public int getChaohuiType() {
		return chaohuiType;
	}

	public void setChaohuiType(int chaohuiType) {
		this.chaohuiType = chaohuiType;
	}

	/**
	 * topRightStr is initialised non-null, unlike the other strings, but setTopRightStr(null)
	 * makes it null again.
	 */
	public String getTopRightStr() {
		return topRightStr;
	}

	public void setTopRightStr(String topRightStr) {
		this.topRightStr = topRightStr;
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
	
	public String getTranInfo() {
		return tranInfo;
	}

	public void setTranInfo(String tranInfo) {
		this.tranInfo = tranInfo;
	}
}
