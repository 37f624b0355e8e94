package com.welmenix.bocaf.source.bean.req;

/**
 * Last month's foreign currency records of the user (field names are the request keys).
 */
public class ForeignLastMonthBean {

	private String userid;// 用户id
	/**
	 * Timestamps are text sent unchanged, so their format is the caller's to match the server.
	 */
	private String startTimestamp;// 开始时间
	private String endTimestamp;// 结束时间

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getStartTimestamp() {
		return startTimestamp;
	}

	public void setStartTimestamp(String startTimestamp) {
		this.startTimestamp = startTimestamp;
	}

	public String getEndTimestamp() {
		return endTimestamp;
	}

	public void setEndTimestamp(String endTimestamp) {
		this.endTimestamp = endTimestamp;
	}

}
