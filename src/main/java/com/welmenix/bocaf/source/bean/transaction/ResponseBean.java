package com.welmenix.bocaf.source.bean.transaction;

import java.io.Serializable;

/**
 * Envelope of a transaction detail reply (filled by Gson): msgcde and rtnmsg are set only when the
 * server reports an error.
 */
public class ResponseBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Null on success. Check msgcde or rtnmsg before treating the reply as an error.
	 */
	private String msgcde;// 错误码
	private String rtnmsg;// 错误信息

	public String getMsgcde() {
		return msgcde;
	}

	public void setMsgcde(String msgcde) {
		this.msgcde = msgcde;
	}

	public String getRtnmsg() {
		return rtnmsg;
	}

	public void setRtnmsg(String rtnmsg) {
		this.rtnmsg = rtnmsg;
	}

}
