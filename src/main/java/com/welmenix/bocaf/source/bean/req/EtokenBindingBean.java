package com.welmenix.bocaf.source.bean.req;

/**
 * Binds an e-token to the user (field names are the request keys; null fields are not sent).
 */
public class EtokenBindingBean {

	/**
	 * An unset field is left out of the request rather than sent empty.
	 */
	private String userid;// 用户id
	private String etokenno;// 令牌序列号

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setEtokenno(String etokenno) {
		this.etokenno = etokenno;
	}

}
