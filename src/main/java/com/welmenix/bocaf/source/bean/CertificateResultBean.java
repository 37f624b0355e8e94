/*
 * Carries three Strings set through the constructor or the setters. parseJSON reads none of them
 * from the reply and only fills the inherited msgcde and rtnmsg through setExceptionResult.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

public class CertificateResultBean extends BaseBean<CertificateResultBean>{

	/**
	 * 证书服务返回的json
	 */
	private static final long serialVersionUID = -1951644816009642220L;
	private String retcode;
	private String outmesage;
	private String backdata;
	
	public String getRetcode() {
		return retcode;
	}

	public void setRetcode(String retcode) {
		this.retcode = retcode;
	}

	public String getOutmesage() {
		return outmesage;
	}

	public void setOutmesage(String outmesage) {
		this.outmesage = outmesage;
	}

	public String getBackdata() {
		return backdata;
	}

	public void setBackdata(String backdata) {
		this.backdata = backdata;
	}

	@Override
	public String toString() {
		return "CertificateResultBean [retcode=" + retcode + ", outmesage="
				+ outmesage + ", backdata=" + backdata + "]";
	}

	/**
	 * This is the only constructor, so there is no no-argument form, and code creating the bean
	 * must pass all three values, null allowed.
	 */
	public CertificateResultBean(String retcode, String outmesage, String backdata) {
		super();
		this.retcode = retcode;
		this.outmesage = outmesage;
		this.backdata = backdata;
	}

	@Override
	public CertificateResultBean parseJSON(JSONObject json) {
		super.setExceptionResult(json);
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
