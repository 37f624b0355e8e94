/*
 * Holds one customer record as eleven private String fields. parseJSON fills them from keys of the
 * same names, and they are exposed through getters and setters. parseJSON records any error code
 * through setExceptionResult before reading the fields, then returns this instance.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

public class CardCusInfo extends BaseBean<CardCusInfo>{
	/**
	 * 卡cusinfo表对象
	 */
	private static final long serialVersionUID = 3176374377362281305L;
	
	/**
	 * Every field is a String, including the type codes, so comparisons must be done on text; none
	 * is validated or trimmed.
	 */
	private String cusid;
	private String custype;
	private String cussontype;
	private String passtype;
	private String passno;
	private String firstname;
	private String lastname;
	private String national;
	private String sex;
	private String cardtype;
	private String mobleno;
	
	public String getCusid() {
		return cusid;
	}
	/**
	 * Setters assign directly, so a hand-built instance may hold null where parseJSON would leave
	 * an empty string for an absent key.
	 */
	public void setCusid(String cusid) {
		this.cusid = cusid;
	}
	public String getCustype() {
		return custype;
	}
	public void setCustype(String custype) {
		this.custype = custype;
	}
	public String getCussontype() {
		return cussontype;
	}
	public void setCussontype(String cussontype) {
		this.cussontype = cussontype;
	}
	public String getPasstype() {
		return passtype;
	}
	public void setPasstype(String passtype) {
		this.passtype = passtype;
	}
	public String getPassno() {
		return passno;
	}
	public void setPassno(String passno) {
		this.passno = passno;
	}
	public String getFirstname() {
		return firstname;
	}
	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}
	public String getLastname() {
		return lastname;
	}
	public void setLastname(String lastname) {
		this.lastname = lastname;
	}
	public String getNational() {
		return national;
	}
	public void setNational(String national) {
		this.national = national;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getCardtype() {
		return cardtype;
	}
	public void setCardtype(String cardtype) {
		this.cardtype = cardtype;
	}
	public String getMobleno() {
		return mobleno;
	}
	public void setMobleno(String mobleno) {
		this.mobleno = mobleno;
	}
	
	@Override
	public String toString() {
		// Prints all eleven fields in declaration order; unset ones appear as null.
		return "CardCusInfo [cusid=" + cusid + ", custype=" + custype
				+ ", cussontype=" + cussontype + ", passtype=" + passtype
				+ ", passno=" + passno + ", firstname=" + firstname
				+ ", lastname=" + lastname + ", national=" + national
				+ ", sex=" + sex + ", cardtype=" + cardtype + ", mobleno="
				+ mobleno + "]";
	}
	
	@Override
	public CardCusInfo parseJSON(JSONObject json) {
		// There is no try block here. A null json passes setExceptionResult untouched, then the
		// first optString throws NullPointerException straight to the caller.
		super.setExceptionResult(json);
		// optString yields "" for an absent key, so a partial reply blanks the missing fields
		// instead of keeping earlier values.
		cusid = json.optString("cusid");
		custype = json.optString("custype");
		cussontype = json.optString("cussontype");
		passtype = json.optString("passtype");
		passno = json.optString("passno");
		firstname = json.optString("firstname");
		lastname = json.optString("lastname");
		national = json.optString("national");
		sex = json.optString("sex");
		cardtype = json.optString("cardtype");
		mobleno = json.optString("mobleno");
		
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
