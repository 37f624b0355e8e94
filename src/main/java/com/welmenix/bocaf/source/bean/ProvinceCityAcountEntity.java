package com.welmenix.bocaf.source.bean;

/**
 * A province or city of the province_city table: its code and name.
 */
public class ProvinceCityAcountEntity {

	private String code;
	private String name;

	/**
	 * Both values are fixed at construction, and there are no setters.
	 */
	public ProvinceCityAcountEntity(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

}
