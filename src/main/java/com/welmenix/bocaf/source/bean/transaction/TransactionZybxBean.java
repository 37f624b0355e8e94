/*
 * Holds one transaction row as public string fields with matching getters and setters. Because the
 * fields are public and the setters only assign, writing a field directly has the same effect as
 * calling its setter. The class has no superclass and does not implement Serializable.
 */
package com.welmenix.bocaf.source.bean.transaction;

/**
 * 全球E暨险交易查询接口
 * "tranDate": "20160829", // 交易日期 "productCode": "PA000010", // 产品代码
 * "riskPrem": "9245", 风险保费 "tranDate1": "2016-08-29", 交易日期 "pcurrcy": "USD",
 * 交易币种 "card": 交易卡号 "tranState": "S", 交易状态 "frontTraceNo":
 * "387984", 交易流水
 */
public class TransactionZybxBean {

	public String tranDate;
	public String productCode;
	public String riskPrem;
	public String tranDate1;
	public String frontTraceNo;
	public String pcurrcy;
	public String card;
	public String tranState;
	public String orderId;

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	/**
	 * tranDate and tranDate1 are stored separately; neither is derived from or checked against the
	 * other.
	 */
	public String getTranDate1() {
		return tranDate1;
	}

	public void setTranDate1(String tranDate1) {
		this.tranDate1 = tranDate1;
	}

	public String getTranDate() {
		return tranDate;
	}

	public void setTranDate(String tranDate) {
		this.tranDate = tranDate;
	}

	public String getFrontTraceNo() {
		return frontTraceNo;
	}

	public void setFrontTraceNo(String frontTraceNo) {
		this.frontTraceNo = frontTraceNo;
	}

	public String getTranState() {
		return tranState;
	}

	public void setTranState(String tranState) {
		this.tranState = tranState;
	}

	public String getRiskPrem() {
		return riskPrem;
	}

	public void setRiskPrem(String riskPrem) {
		this.riskPrem = riskPrem;
	}

	public String getPcurrcy() {
		return pcurrcy;
	}

	public void setPcurrcy(String pcurrcy) {
		this.pcurrcy = pcurrcy;
	}

	/**
	 * orderId is also a field of TransactionZybxDetailBean, but nothing here copies it across.
	 */
	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
