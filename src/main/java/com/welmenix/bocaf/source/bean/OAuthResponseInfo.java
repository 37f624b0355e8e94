package com.welmenix.bocaf.source.bean;

/**
 * Reply of the OAuth token request (filled by Gson); an empty user_id means the sign-in failed and
 * rtnmsg tells why. realname is "1" for a real-name user, "0" otherwise.
 */
public class OAuthResponseInfo {

	private String user_id;
	private String usersid;
	/**
	 * This is a String, so compare it with "1" rather than treating it as a number or flag.
	 */
	private String realname;
	private String access_token;
	private String rtnmsg;

	public String getUser_id() {
		return user_id;
	}

	public String getUsersid() {
		return usersid;
	}

	public String getRealname() {
		return realname;
	}

	public String getAccess_token() {
		return access_token;
	}

	public String getRtnmsg() {
		return rtnmsg;
	}

	/**
	 * access_token stays out of this text so it never reaches a log. Keep it out when adding
	 * fields.
	 */
	@Override
	public String toString() {
		// The token is left out of the log.
		return "OAuthResponseInfo [user_id=" + user_id + ", usersid=" + usersid + ", realname=" + realname
				+ ", rtnmsg=" + rtnmsg + "]";
	}

}
