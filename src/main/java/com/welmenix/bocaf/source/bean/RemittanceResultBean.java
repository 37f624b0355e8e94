/*
 * Parses a remittance response into summary strings plus a list of SapListResultBean fee entries.
 * The summary covers total amount, flag, message code, message, serial number and count.
 * setExceptionResult runs first, then the scalar fields, then the list, each element parsed by its
 * own fresh SapListResultBean.
 */
package com.welmenix.bocaf.source.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemittanceResultBean extends BaseBean<RemittanceResultBean> {

	private static final long serialVersionUID = 1L;

	public String messagecode;
	public String message;
	public String totamt;
	public String stranno;
	public String count;
	public String flag;

	/**
	 * Null until a parse finds the saplist array; each such parse replaces it with a newly built
	 * list.
	 */
	public List<SapListResultBean> sapList;

	@Override
	public RemittanceResultBean parseJSON(JSONObject jsonO) {

		this.setExceptionResult(jsonO);
		try {
			
			this.totamt = jsonO.optString("totamt");
			this.flag = jsonO.optString("flag");
			this.messagecode = jsonO.optString("messagecode");
			this.message = jsonO.optString("message");
			this.stranno = jsonO.optString("stranno");
			this.count = jsonO.optString("count");

			// An absent or non-array value leaves sapList as it was, which is null on a fresh
			// bean.
			JSONArray jList = jsonO.optJSONArray("saplist");
			if (jList != null) {
				sapList = new ArrayList<SapListResultBean>();
				int len = jList.length();
				for (int i = 0; i < len; i++) {
					JSONObject sapL = jList.optJSONObject(i);
					// Non-object elements are skipped, so sapList can hold fewer entries than the
					// array.
					if (sapL != null) {
						SapListResultBean bean = new SapListResultBean();
						sapList.add(bean.parseJSON(sapL));
					}
				}

			}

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
