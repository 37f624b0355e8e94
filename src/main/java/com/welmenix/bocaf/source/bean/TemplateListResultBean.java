/*
 * Parses a page of payee templates. isend and retcount are read as strings, and each JSON object
 * in the saplist array becomes a TemplateListItemResultBean appended to saplist.
 */
package com.welmenix.bocaf.source.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 模板列表
 *
 */
public class TemplateListResultBean extends BaseBean<TemplateListResultBean> {

	private static final long serialVersionUID = 1L;
	
	/** 收款人模板list */
	public List<TemplateListItemResultBean> saplist ;
	/** 是否包含翻页 */
	public String isend;
	/** 翻页标记 */
    public String retcount;
	
	public TemplateListResultBean() {
		super();
		// Created here so parseJSON can append without a null check; a second parseJSON call adds
		// to the existing items rather than replacing them.
		this.saplist = new ArrayList<TemplateListItemResultBean>();
	}


	@Override
	public TemplateListResultBean parseJSON(JSONObject jo) {
		super.setExceptionResult(jo);
		this.isend = jo.optString("isend");
		this.retcount = jo.optString("retcount");
		//数据解析
		try {
			JSONArray ja = jo.optJSONArray("saplist");
			if (null != ja) {
				for (int i = 0; i < ja.length(); i++) {
					JSONObject responsBodyJO = ja.optJSONObject(i);
					// Non-object elements are skipped, so an array of three entries with one
					// non-object yields two items.
					if (null != responsBodyJO) {
						TemplateListItemResultBean reportQueryList = new TemplateListItemResultBean();
						this.saplist.add(reportQueryList.parseJSON(responsBodyJO));
					}
				}
			}
		} catch (Exception e) {
			// Any exception is only printed; items added before it stay in saplist and the bean is
			// still returned.
			e.printStackTrace();
		}
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
