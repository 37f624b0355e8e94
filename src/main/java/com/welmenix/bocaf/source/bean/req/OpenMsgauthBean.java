package com.welmenix.bocaf.source.bean.req;

/**
 * Opens SMS authentication for the user (field names are the request keys).
 */
public class OpenMsgauthBean {

	/**
	 * All five are posted as given. A null field is left out of the request rather than sent
	 * empty.
	 */
	private String userid;// 用户id
	private String cusid;// 客户号
	private String username;// 姓名
	private String passtype;// 证件类型
	private String passno;// 证件号码

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setCusid(String cusid) {
		this.cusid = cusid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPasstype(String passtype) {
		this.passtype = passtype;
	}

	public void setPassno(String passno) {
		this.passno = passno;
	}

}
