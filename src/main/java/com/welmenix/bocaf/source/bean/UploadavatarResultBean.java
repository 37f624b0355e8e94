package com.welmenix.bocaf.source.bean;

/**
 * Reply of the avatar upload (filled by Gson); a non-empty errmsg reports a failure.
 */
public class UploadavatarResultBean {

	/**
	 * The only key read from the upload reply; Gson ignores the rest.
	 */
	private String errmsg;

	public String getErrmsg() {
		return errmsg;
	}

}
