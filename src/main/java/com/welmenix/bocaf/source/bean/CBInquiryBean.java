/*
 * Holds a reply of seven private String fields. parseJSON reads each from the key of the same
 * name, after setExceptionResult has recorded any error code. The fields are exposed through plain
 * getters and setters.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

public class CBInquiryBean extends BaseBean<CBInquiryBean> {

	private static final long serialVersionUID = -6939781529427384523L;
	private String appTraceNo;
	private String tranTime;
	private String returnCode;
	private String tranDate1;
	private String traceNo;
	private String riskPrem;
	private String tranDate;

	public String getAppTraceNo() {
		return appTraceNo;
	}

	/**
	 * Setters assign as given, so a hand-built bean may hold nulls, while one filled by parseJSON
	 * holds "" for missing keys.
	 */
	public void setAppTraceNo(String appTraceNo) {
		this.appTraceNo = appTraceNo;
	}

	public String getTranTime() {
		return tranTime;
	}

	public void setTranTime(String tranTime) {
		this.tranTime = tranTime;
	}

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public String getTranDate1() {
		return tranDate1;
	}

	public void setTranDate1(String tranDate1) {
		this.tranDate1 = tranDate1;
	}

	public String getTraceNo() {
		return traceNo;
	}

	public void setTraceNo(String traceNo) {
		this.traceNo = traceNo;
	}

	public String getRiskPrem() {
		return riskPrem;
	}

	public void setRiskPrem(String riskPrem) {
		this.riskPrem = riskPrem;
	}

	public String getTranDate() {
		return tranDate;
	}

	public void setTranDate(String tranDate) {
		this.tranDate = tranDate;
	}

	@Override
	public CBInquiryBean parseJSON(JSONObject json) {
		// With a null json, setExceptionResult passes over it and the first optString throws. The
		// catch prints the exception, and the bean comes back with its earlier values.
		super.setExceptionResult(json);
		try {
			appTraceNo = json.optString("appTraceNo");
			tranTime = json.optString("tranTime");
			returnCode = json.optString("returnCode");
			tranDate1 = json.optString("tranDate1");
			riskPrem = json.optString("riskPrem");
			tranDate = json.optString("tranDate");
			traceNo = json.optString("traceNo");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

	@Override
	public String toString() {
		// Lists all seven fields but not the inherited msgcde and rtnmsg, so use the getters to
		// check for an error.
		return "CBInquiryBean [appTraceNo=" + appTraceNo + ", tranTime="
				+ tranTime + ", returnCode=" + returnCode + ", tranDate1="
				+ tranDate1 + ", traceNo=" + traceNo + ", riskPrem=" + riskPrem
				+ ", tranDate=" + tranDate + "]";
	}
}
