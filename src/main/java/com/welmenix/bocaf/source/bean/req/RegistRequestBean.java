/*
 * Registration request holding card, identity, contact, password, key and service-flag fields as
 * private strings. Each getter and setter reads or writes its field directly with no checks, and
 * the accessors are not in the same order as the fields. All fields start null.
 */
package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

/**
 * 注册
 */
public class RegistRequestBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String  cardno;//卡号
	private String  cardpurp;//卡用途
	private String  carothname;//他行姓名
	private String  checkchn;//卡验证渠道ATM/CDM
	private String  chkcode;//密码验证码
	private String  cusname;//姓名
	private String  email;//邮箱
	private String  enctyp;//授权类型（01短信、02软证书，预留字段，当前传01即可）
	private String  idno;//证件号
	private String  idtype;//证件类型
	private String  mobleno;//手机号
	private String  msgflag;//是否开通短信服务标志(0 开通，1不开通)
	private String  pwdnew;//密码
	private String  rdmcode;//随机密钥
	private String  rdmid;//RANDOMID
	private String  sex;//性别
	private String  userid;//用户id
	/**
	 * cusid and remark have no notes, and like the rest they stay null until set.
	 */
	private String cusid;
	private String remark;
	
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	/**
	 * Returns the password string exactly as it was set, so its form depends on the caller that
	 * filled it.
	 */
	public String getPwdnew() {
		return pwdnew;
	}
	public void setPwdnew(String pwdnew) {
		this.pwdnew = pwdnew;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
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
	public String getCusname() {
		return cusname;
	}
	public void setCusname(String cusname) {
		this.cusname = cusname;
	}
	public String getMobleno() {
		return mobleno;
	}
	public void setMobleno(String mobleno) {
		this.mobleno = mobleno;
	}
	public String getChkcode() {
		return chkcode;
	}
	public void setChkcode(String chkcode) {
		this.chkcode = chkcode;
	}
	/**
	 * The card fields are independent, so setting cardno neither checks nor clears cardpurp or
	 * checkchn.
	 */
	public String getCardno() {
		return cardno;
	}
	public void setCardno(String cardno) {
		this.cardno = cardno;
	}
	public String getCardpurp() {
		return cardpurp;
	}
	public void setCardpurp(String cardpurp) {
		this.cardpurp = cardpurp;
	}
	public String getCheckchn() {
		return checkchn;
	}
	public void setCheckchn(String checkchn) {
		this.checkchn = checkchn;
	}
	public String getCarothname() {
		return carothname;
	}
	public void setCarothname(String carothname) {
		this.carothname = carothname;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * rdmcode and rdmid are separate fields with separate accessors, and setting one leaves the
	 * other unchanged.
	 */
	public String getRdmcode() {
		return rdmcode;
	}
	public void setRdmcode(String rdmcode) {
		this.rdmcode = rdmcode;
	}
	public String getRdmid() {
		return rdmid;
	}
	public void setRdmid(String rdmid) {
		this.rdmid = rdmid;
	}
	/**
	 * Stores the authorization type without a default, so it stays null unless the caller sets it,
	 * even though its field note says to pass 01.
	 */
	public String getEnctyp() {
		return enctyp;
	}
	public void setEnctyp(String enctyp) {
		this.enctyp = enctyp;
	}
	public String getCusid() {
		return cusid;
	}
	public void setCusid(String cusid) {
		this.cusid = cusid;
	}
	/**
	 * The setter accepts any string, not only the 0 and 1 that its field note lists.
	 */
	public String getMsgflag() {
		return msgflag;
	}
	public void setMsgflag(String msgflag) {
		this.msgflag = msgflag;
	}
	
	
}
