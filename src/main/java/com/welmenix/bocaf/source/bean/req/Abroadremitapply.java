/*
 * Cross-border remittance application holding payer, amount, purpose and payee details in private
 * string fields behind plain getters and setters. Each accessor reads or writes its field
 * directly, with no validation or conversion. The fields are declared after the accessors that use
 * them, and all of them start null.
 */
package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

/**
 * 跨境汇款申请
 */
public class Abroadremitapply implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getAccrem() {
		return accrem;
	}

	public void setAccrem(String accrem) {
		this.accrem = accrem;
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

	public String getNation() {
		return nation;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public String getBankname() {
		return bankname;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public String getSknumber() {
		return sknumber;
	}

	public void setSknumber(String sknumber) {
		this.sknumber = sknumber;
	}

	public String getSkname() {
		return skname;
	}

	public void setSkname(String skname) {
		this.skname = skname;
	}

	/**
	 * The amount is kept as text, so any numeric parsing or currency handling happens wherever the
	 * bean is read.
	 */
	private String userid;//用户id
	
	private String accrem;//付款账号
	
	private String hkpurp;//汇款用途
	
	private String hkamt;//汇款金额
	
	private String nation;//收款国家(地区)
	
	private String bankname;//收款行名
	
	private String sknumber;//收款人账号
	
	private String skname;//收款人姓名
	
}
