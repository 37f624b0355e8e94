/*
 * Carries old and new login and transaction passwords, the keys used for them and an authorization
 * type. Each is a private string behind a plain getter and setter.
 */
package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

public class PwdRegCheckCriteria implements Serializable{

	private static final long serialVersionUID = 1L;
	/**原密码*/
	private String pwd_old;
	/**新密码*/
	private String pwd_new;
	/**原交易密码*/
	private String cyp_old;
	/**新交易密码*/
	private String cyp_new;
	/**加密密钥*/
	private String randomid;
	/**加密密钥不一致时传此密钥*/
	private String randomid2;
	/**授权类型*/
	private String enctyp;//01短信，02数字证书，此处为预留字段暂不使用
	
	/**
	 * Each accessor returns or stores the value directly, so a null passed in is read back as
	 * null.
	 */
	public String getPwd_old() {
		return pwd_old;
	}
	public void setPwd_old(String pwd_old) {
		this.pwd_old = pwd_old;
	}
	public String getPwd_new() {
		return pwd_new;
	}
	public void setPwd_new(String pwd_new) {
		this.pwd_new = pwd_new;
	}
	public String getCyp_old() {
		return cyp_old;
	}
	public void setCyp_old(String cyp_old) {
		this.cyp_old = cyp_old;
	}
	public String getCyp_new() {
		return cyp_new;
	}
	public void setCyp_new(String cyp_new) {
		this.cyp_new = cyp_new;
	}
	/**
	 * randomid and randomid2 are stored independently, and nothing here chooses between them, so
	 * the reader decides which key applies.
	 */
	public String getRandomid() {
		return randomid;
	}
	public void setRandomid(String randomid) {
		this.randomid = randomid;
	}
	public String getRandomid2() {
		return randomid2;
	}
	public void setRandomid2(String randomid2) {
		this.randomid2 = randomid2;
	}
	public String getEnctyp() {
		return enctyp;
	}
	public void setEnctyp(String enctyp) {
		this.enctyp = enctyp;
	}
}
