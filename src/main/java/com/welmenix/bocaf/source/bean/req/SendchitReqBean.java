/*
 * Carries the same eleven fields as RegisterSendMessageCriteria as public strings with matching
 * getters and setters. Here every field, cardpurp included, defaults to an empty string instead of
 * a space or "02". An unset field therefore reads as "" in this class but " " in the other.
 */
package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

public class SendchitReqBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String userid = "";
	public String cusname = "";
	public String cardno = "";
	public String idtype = "";
	/**
	 * Empty by default, unlike the "02" preset on the matching field of
	 * RegisterSendMessageCriteria.
	 */
	public String cardpurp = "";
	public String carothname = "";
	public String idno = "";
	public String checkmsg = "";
	public String mobleno = "";
	public String msgflag = "";
	public String cusid = "";
	/**
	 * The accessors add no checks. Since the fields are public, setting a field directly has the
	 * same effect as calling its setter.
	 */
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
	public String getIdno() {
		return idno;
	}
	public void setIdno(String idno) {
		this.idno = idno;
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
