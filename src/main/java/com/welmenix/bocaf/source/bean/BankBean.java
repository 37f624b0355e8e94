package com.welmenix.bocaf.source.bean;

/**
 * 网点 (branch) as the bank list shows it; same keys as QueryGeoInfoItemResultBean, distance in km.
 */
public class BankBean {

	private String brchno;// 网点号
	private String brchname;// 网点名称
	private String addr;// 地址
	/**
	 * Held as text, not a number; parse it before comparing distances.
	 */
	private String distance;// 距离

	public String getBrchno() {
		return brchno;
	}

	public String getBrchname() {
		return brchname;
	}

	public String getAddr() {
		return addr;
	}

	public String getDistance() {
		return distance;
	}

}
