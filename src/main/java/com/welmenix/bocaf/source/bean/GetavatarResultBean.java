package com.welmenix.bocaf.source.bean;

/**
 * Reply of the avatar query (filled by Gson): errcode/errmsg report a failure, uri is the image.
 */
public class GetavatarResultBean {

	/**
	 * Gson fills these by field name, so renaming one loses that reply key.
	 */
	private String errcode;
	private String errmsg;
	private String uri;

	public String getErrcode() {
		return errcode;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public String getUri() {
		return uri;
	}

}
