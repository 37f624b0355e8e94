/*
 * Holds nine string fields of queue counts and a description. parseJSON reads each one from the
 * key of the same name after the base class has processed the response.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * 测试类
 *
 */
public class TestResultBean extends BaseBean<TestResultBean>{
	/** 普通非贵宾排队人数 */
	public String common_pub_wait_num ="";
	/** 普通非贵宾已取票人数 */
	public String common_pub_counter_num = "";
	/** 贵宾非贵宾排队人数 */
	public String vip_pub_wait_num = "";
	/** 贵宾非贵宾已取票人数 */
	public String vip_pub_counter_num = "";
	/** 普通贵宾排队人数 */
	public String common_pri_wait_num = "";
	/** 普通贵宾已取票人数 */
	public String common_pri_counter_num ="";
	/** 贵宾排队人数 */
	public String vip_pri_wait_num = "";
	/** 贵宾已取票人数 */
	public String vip_pri_counter_num = "";
	/** 描述 */
	public String description ="";

	@Override
	public TestResultBean parseJSON(JSONObject jo) {
		super.setExceptionResult(jo);
		
		// Each optString call replaces the empty-string default; a missing key also gives an empty
		// string, so after parsing no field is null.
		this.common_pub_wait_num = jo.optString("common_pub_wait_num");
		this.common_pub_counter_num = jo.optString("common_pub_counter_num");
		this.vip_pub_wait_num = jo.optString("vip_pub_wait_num");
		this.vip_pub_counter_num = jo.optString("vip_pub_counter_num");
		this.common_pri_wait_num = jo.optString("common_pri_wait_num");
		this.common_pri_counter_num = jo.optString("common_pri_counter_num");
		this.vip_pri_wait_num = jo.optString("vip_pri_wait_num");
		this.vip_pri_counter_num = jo.optString("vip_pri_counter_num");
		this.description = jo.optString("description");
		
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}
	

}
