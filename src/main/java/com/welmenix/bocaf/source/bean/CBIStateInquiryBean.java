/*
 * Parses a state reply. After setExceptionResult records any error, five keys are copied into
 * public String fields with optString, so absent keys become empty strings.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

public class CBIStateInquiryBean extends BaseBean<CBIStateInquiryBean> {

	private static final long serialVersionUID = -6970689060687362197L;
	public String returnCode;
	public String tranDate;
	public String tranTime;
	public String status;
	public String appTraceNo;
	@Override
	public CBIStateInquiryBean parseJSON(JSONObject json) {
		// A null json passes setExceptionResult untouched, then the first optString throws; the
		// catch only prints it and returns this unchanged.
		super.setExceptionResult(json);
		try {
			appTraceNo = json.optString("appTraceNo");
			tranDate = json.optString("tranDate");
			tranTime = json.optString("tranTime");
			returnCode = json.optString("returnCode");
			status = json.optString("status");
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
		return "CBStateInquiryBean [appTraceNo=" + appTraceNo + ", tranDate="
				+ tranDate + ", tranTime=" + tranTime + ", returnCode="
				+ returnCode + ", status=" + status + "]";
	}
}
