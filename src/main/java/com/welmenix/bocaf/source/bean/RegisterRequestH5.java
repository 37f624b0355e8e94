package com.welmenix.bocaf.source.bean;

/**
 * App info handed to a web page as JSON (Gson writes the field names as keys).
 */
public class RegisterRequestH5 {

	/**
	 * Strings, so the page gets JSON text values. Gson leaves out a null field entirely.
	 */
	private String hasHeaderBar;
	private String appVersion;

	public void setHasHeaderBar(String hasHeaderBar) {
		this.hasHeaderBar = hasHeaderBar;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

}
