package com.welmenix.bocaf.source.bean.req;

/**
 * Unbinds the user's e-token (field names are the request keys).
 */
public class EtokenUnBindingBean {

	private String userid;// 用户id
	/**
	 * The ID type and number are posted as given, with no check here.
	 */
	private String passtype;// 证件类型
	private String passno;// 证件号码

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setPasstype(String passtype) {
		this.passtype = passtype;
	}

	public void setPassno(String passno) {
		this.passno = passno;
	}

}
