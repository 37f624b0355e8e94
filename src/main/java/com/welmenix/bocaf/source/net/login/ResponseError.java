package com.welmenix.bocaf.source.net.login;

/**
 * Error body of a sign-in request (filled by Gson): {"msgcde":…,"rtnmsg":…}.
 */
public class ResponseError {

	/**
	 * These names must match the JSON keys, because Gson maps fields by name.
	 */
	private String msgcde;// 错误码
	private String rtnmsg;// 错误信息

	public String getMsgcde() {
		return msgcde;
	}

	public String getRtnmsg() {
		return rtnmsg;
	}

}
