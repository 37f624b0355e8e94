package com.welmenix.bocaf.source.bean;

/**
 * Data the registration page hands back (read by Gson); the page sends user_id or userid.
 */
public class RegisterResponse {

	/**
	 * Both spellings are declared because the page may send either. Read whichever one is
	 * non-null.
	 */
	private String user_id;
	private String userid;
	private String apsid;
	private String access_token;
	private String refresh_token;

	public String getUser_id() {
		return user_id;
	}

	public String getUserid() {
		return userid;
	}

	public String getApsid() {
		return apsid;
	}

	public String getAccess_token() {
		return access_token;
	}

	public String getRefresh_token() {
		return refresh_token;
	}

}
