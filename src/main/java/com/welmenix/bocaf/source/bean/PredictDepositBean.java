/*
 * Gathers the fields of a deposit certificate request before BOCRequest.predictDepositCertify
 * posts it. That post reads the fields by reflection, so userid, count and accounts need only
 * setters and no getters.
 */
package com.welmenix.bocaf.source.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 预开立存款证明请求 (String fields are the request keys; accounts holds the added accounts).
 */
public class PredictDepositBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userid;
	private String enname;
	private String date;
	private String number;
	private String count;
	/**
	 * Posted as a JSON array that Gson builds from the list; if the list is never set it stays
	 * null and the key is left out of the request.
	 */
	private ArrayList<DepositAccountBean> accounts;

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getEnname() {
		return enname;
	}

	public void setEnname(String enname) {
		this.enname = enname;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setAccounts(ArrayList<DepositAccountBean> accounts) {
		this.accounts = accounts;
	}

}
