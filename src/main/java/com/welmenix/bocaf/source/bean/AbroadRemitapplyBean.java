/*
 * Holds the details of one outbound remittance application as plain text fields. parseJSON copies
 * fourteen top-level keys, each spelled exactly like its field, into the bean and returns the same
 * instance. toJSON builds nothing. toString lists every field, so its output carries all values,
 * including cusphone, idnum and pcard.
 */
package com.welmenix.bocaf.source.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 例文中说的请求 实体类
 * 
 * 
 */
public class AbroadRemitapplyBean extends BaseBean<AbroadRemitapplyBean> implements
		Serializable {

	private static final long serialVersionUID = -757868082068007192L;
	/**	申请单号申请单号*/
	private String sqnum;
	/**申请日期*/
	private String date;
	/**客户手机号*/
	private String cusphone;
	/**身份证号*/
	private String idnum;
	/**网银类型*/
	private String banktype;
	/**网银账号*/
	private String bankidno;
	/**汇款用途*/
	private String hkpurp;
	/**汇款金额*/
	private String hkamt;
	/**卡号*/
	private String hkcardno;
	/**汇款国别*/
	private String nation;
	/**汇款人*/
	private String hkname;
	/**国际收入申报流水号*/
	private String bankname;
	/**身份证号*/
	private String pcard;
	/**收款人名*/
	private String skname;

	
	
	/**
	 * optString gives an empty string for a missing key, so a successful call leaves none of these
	 * fields null. A key that is present in one response and absent in the next replaces the old
	 * value with an empty string.
	 */
	@Override
	public AbroadRemitapplyBean parseJSON(JSONObject jb) {
		super.setExceptionResult(jb);
		// The catch only sees runtime failures inside the block; the fields copied before the
		// failure keep their new values and the rest keep their old ones.
		try {
			sqnum = jb.optString("sqnum");
			date = jb.optString("date");
			cusphone = jb.optString("cusphone");
			idnum = jb.optString("idnum");
			banktype = jb.optString("banktype");
			bankidno = jb.optString("bankidno");
			hkpurp = jb.optString("hkpurp");
			hkamt = jb.optString("hkamt");
			hkcardno = jb.optString("hkcardno");
			nation = jb.optString("nation");
			hkname = jb.optString("hkname");
			bankname = jb.optString("bankname");
			pcard = jb.optString("pcard");
			skname = jb.optString("skname");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

	public String getSqnum() {
		return sqnum;
	}
	public void setSqnum(String sqnum) {
		this.sqnum = sqnum;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getCusphone() {
		return cusphone;
	}
	public void setCusphone(String cusphone) {
		this.cusphone = cusphone;
	}
	public String getIdnum() {
		return idnum;
	}
	public void setIdnum(String idnum) {
		this.idnum = idnum;
	}
	public String getBanktype() {
		return banktype;
	}
	public void setBanktype(String banktype) {
		this.banktype = banktype;
	}
	public String getBankidno() {
		return bankidno;
	}
	public void setBankidno(String bankidno) {
		this.bankidno = bankidno;
	}
	public String getHkpurp() {
		return hkpurp;
	}
	public void setHkpurp(String hkpurp) {
		this.hkpurp = hkpurp;
	}
	public String getHkamt() {
		return hkamt;
	}
	public void setHkamt(String hkamt) {
		this.hkamt = hkamt;
	}
	public String getHkcardno() {
		return hkcardno;
	}
	public void setHkcardno(String hkcardno) {
		this.hkcardno = hkcardno;
	}
	public String getNation() {
		return nation;
	}
	public void setNation(String nation) {
		this.nation = nation;
	}
	public String getHkname() {
		return hkname;
	}
	public void setHkname(String hkname) {
		this.hkname = hkname;
	}
	public String getBankname() {
		return bankname;
	}
	public void setBankname(String bankname) {
		this.bankname = bankname;
	}
	public String getPcard() {
		return pcard;
	}
	public void setPcard(String pcard) {
		this.pcard = pcard;
	}
	public String getSkname() {
		return skname;
	}
	public void setSkname(String skname) {
		this.skname = skname;
	}
	
	@Override
	public String toString() {
		// Concatenation prints a null field as the text null. That happens only before parseJSON
		// runs or after a setter is given null.
		return "AbroadRemitapplyBean [sqnum=" + sqnum + ", date=" + date
				+ ", cusphone=" + cusphone + ", idnum=" + idnum + ", banktype="
				+ banktype + ", bankidno=" + bankidno + ", hkpurp=" + hkpurp
				+ ", hkamt=" + hkamt + ", hkcardno=" + hkcardno + ", nation="
				+ nation + ", hkname=" + hkname + ", bankname=" + bankname
				+ ", pcard=" + pcard + ", skname=" + skname + "]";
	}
	
	
}
