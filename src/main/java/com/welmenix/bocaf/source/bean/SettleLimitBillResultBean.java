/*
 * Holds the amounts already settled and purchased and the settlement limit values. parseJSON
 * copies six string fields from the response, and toString shows either the inherited error text
 * or those six fields.
 */
package com.welmenix.bocaf.source.bean;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 查询已结汇、已购汇、结售汇限额请求
 *
 */
public class SettleLimitBillResultBean extends BaseBean<SettleLimitBillResultBean> {
	private static final long serialVersionUID = 7217711284792985312L;

	/** 已结汇（美元） */
	public String toted;
	
	/** 已购汇（美元） */
	public String eqdollar;
	
	/** 强制结算水位额 0.00 *易汇购为结售汇差额 *易汇通为可用限额 */
	public String overmount;
	
	/** 安全水位额 */
	public String safewater;
	
	/** 当日结汇汇率 */
	public String bankrate;
	
	/** 已结汇（人民币） */
	public String eqrmb;
	
	
	@Override
	public SettleLimitBillResultBean parseJSON(JSONObject jo) {
		super.setExceptionResult(jo);
		
		// optString yields an empty string for any missing key, so no field here is null after
		// parsing.
		toted = jo.optString("toted");
		eqdollar = jo.optString("eqdollar");
		overmount = jo.optString("overmount");
		safewater = jo.optString("safewater");
		bankrate = jo.optString("bankrate");
		eqrmb = jo.optString("eqrmb");
		
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

	@Override
	public String toString() {
		// msgcde is inherited; a non-empty value switches output to the base class's text, so the
		// six fields are listed only when it is null or empty.
		if(!TextUtils.isEmpty(this.msgcde)) {
			return super.toString();
		} else {
			return "JSEDHDZWResultBean [toted=" + toted + ", eqdollar="
					+ eqdollar + ", overmount=" + overmount + ", safewater="
					+ safewater + ", bankrate=" + bankrate + ", eqrmb="
					+ eqrmb + "]";
		}
	}

}
