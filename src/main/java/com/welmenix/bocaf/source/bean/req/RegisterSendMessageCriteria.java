/*
 * Carries the fields of a send-message request as private strings behind plain getters and
 * setters, with no validation or derived values. Most fields start as a single space rather than
 * empty or null. The exceptions are cardpurp, which starts as "02", and cusid, which starts as an
 * empty string, so an unset field still reads as a non-null value.
 */
package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

public class RegisterSendMessageCriteria implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * A single space is the default for every field except cardpurp and cusid. The setters store
	 * whatever they are given, so passing null replaces this default with null.
	 */
	private String userid = " "; // 用户名
	private String cusname = " ";// 姓名
	private String cardno = " "; // 银行卡号
	private String idtype = " "; // 证件类型
	private String idno = " ";// 证件号码
	/**
	 * Preset to "02", the only field here with a default that is neither blank nor empty.
	 */
	private String cardpurp = "02";// 卡用途
	private String carothname = " "; // 证件名称
	private String checkmsg = " ";// 验证码
	private String mobleno = " ";// 手机号码
	private String msgflag = " ";// 短信类型
	private String cusid = "";


	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getCusname() {
		return cusname;
	}

	public void setCusname(String cusname) {
		this.cusname = cusname;
	}

	public String getCardno() {
		return cardno;
	}

	public void setCardno(String cardno) {
		this.cardno = cardno;
	}

	public String getIdtype() {
		return idtype;
	}

	public void setIdtype(String idtype) {
		this.idtype = idtype;
	}

	public String getIdno() {
		return idno;
	}

	public void setIdno(String idno) {
		this.idno = idno;
	}

	public String getCardpurp() {
		return cardpurp;
	}

	public void setCardpurp(String cardpurp) {
		this.cardpurp = cardpurp;
	}

	public String getCarothname() {
		return carothname;
	}

	public void setCarothname(String carothname) {
		this.carothname = carothname;
	}

	public String getCheckmsg() {
		return checkmsg;
	}

	public void setCheckmsg(String checkmsg) {
		this.checkmsg = checkmsg;
	}

	public String getMobleno() {
		return mobleno;
	}

	public void setMobleno(String mobleno) {
		this.mobleno = mobleno;
	}

	public String getMsgflag() {
		return msgflag;
	}

	public void setMsgflag(String msgflag) {
		this.msgflag = msgflag;
	}

	public String getCusid() {
		return cusid;
	}

	public void setCusid(String cusid) {
		this.cusid = cusid;
	}
	
}
