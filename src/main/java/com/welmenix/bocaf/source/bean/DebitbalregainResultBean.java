/*
 * Reads the core-system result flag and the query start and end dates from a debit detail response
 * with optString, after the base class handles the error fields.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * 借记明细查询接口返回bean
 */
public class DebitbalregainResultBean extends BaseBean<DebitbalregainResultBean> {
	private static final long serialVersionUID = 1L;

	public String djsucFlg;//调用核心系统结果
	public String startDate;//开始查询日
	public String endDate;//结束查询日
	public String cardno;//借记卡号

	@Override
	public DebitbalregainResultBean parseJSON(JSONObject obj) {
		super.setExceptionResult(obj);
		try {
			djsucFlg = obj.optString("djsucFlg");
			startDate = obj.optString("startDate");
			endDate = obj.optString("endDate");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}
}
