/*
 * Holds a reply whose ten keys are copied by parseJSON into private String fields of the same
 * names, after setExceptionResult has recorded any error code. optString turns a missing key into
 * an empty string, so after a parse of a non-null reply no field is null. parseJSON returns the
 * same instance, so a caller can parse and read in one expression.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

public class CBInquiryAddBean extends BaseBean<CBInquiryAddBean> {

	private static final long serialVersionUID = -6939781529427384523L;
	private String appTraceNo;
	private String tranDate;
	private String tranTime;
	private String returnCode;
	private String tranDate1;
	private String traceNo;
	private String riskPrem;
	private String policyNo;
	private String appleMail;
	private String frontTraceNo;

	public String getAppTraceNo() {
		return appTraceNo;
	}

	/**
	 * Setters assign exactly as given, with no trimming or null check, so a hand-built bean may
	 * hold nulls where parseJSON would leave empty strings.
	 */
	public void setAppTraceNo(String appTraceNo) {
		this.appTraceNo = appTraceNo;
	}

	public String getTranDate() {
		return tranDate;
	}

	public void setTranDate(String tranDate) {
		this.tranDate = tranDate;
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

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getAppleMail() {
		return appleMail;
	}

	public void setAppleMail(String appleMail) {
		this.appleMail = appleMail;
	}

	public String getFrontTraceNo() {
		return frontTraceNo;
	}

	public void setFrontTraceNo(String frontTraceNo) {
		this.frontTraceNo = frontTraceNo;
	}

	@Override
	public CBInquiryAddBean parseJSON(JSONObject json) {
		// With a null json, setExceptionResult does nothing and the first optString throws. The
		// catch prints it, and every field keeps its earlier value.
		super.setExceptionResult(json);
		try {
			// Each optString overwrites its field, so parsing a second reply into the same bean
			// blanks any key that reply lacks.
			appTraceNo = json.optString("appTraceNo");
			tranTime = json.optString("tranTime");
			returnCode = json.optString("returnCode");
			tranDate1 = json.optString("tranDate1");
			riskPrem = json.optString("riskPrem");
			tranDate = json.optString("tranDate");
			traceNo = json.optString("traceNo");
			policyNo = json.optString("policyNo");
			appleMail = json.optString("appleMail");
			frontTraceNo = json.optString("frontTraceNo");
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
		// frontTraceNo does not appear in this text, so log lines show only the other nine fields
		// plus none of the inherited error fields.
		return "CBInquiryAddBean [appTraceNo=" + appTraceNo + ", tranDate="
				+ tranDate + ", tranTime=" + tranTime + ", returnCode="
				+ returnCode + ", tranDate1=" + tranDate1 + ", traceNo="
				+ traceNo + ", riskPrem=" + riskPrem + ", policyNo="
				+ policyNo + ", appleMail=" + appleMail + "]";
	}

	
}
