/*
 * Three public string fields, null until assigned, with no accessors.
 */
package com.welmenix.bocaf.source.bean.req;

/**
 * 购汇额度查询
 */
public class SaleLimitQueryReqBean {
	public String accNo;
	public String tranType;
	public String lmtamt;
}
