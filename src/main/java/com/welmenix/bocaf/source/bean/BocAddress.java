package com.welmenix.bocaf.source.bean;

/**
 * Province, city and district names of an address (from the province_city table).
 */
public class BocAddress {

	private String pName;// 省
	private String cName;// 市
	private String dName;// 区

	/**
	 * The getter names keep the field's lowercase second letter, e.g. getpName for pName.
	 */
	public String getpName() {
		return pName;
	}

	public void setpName(String pName) {
		this.pName = pName;
	}

	public String getcName() {
		return cName;
	}

	public void setcName(String cName) {
		this.cName = cName;
	}

	public String getdName() {
		return dName;
	}

	public void setdName(String dName) {
		this.dName = dName;
	}

}
