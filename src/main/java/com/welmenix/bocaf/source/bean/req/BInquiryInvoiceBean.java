/*
 * Invoice title and mailing details. invFlag defaults to "0" while the rest start null, matching
 * the mailing fields of CBinsuranceAddBean.
 */
package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

public class BInquiryInvoiceBean implements Serializable{

	private static final long serialVersionUID = -4247430179652318557L;
	public String invFlag = "0";
	public String invTitle;
	public String invName;
	public String invPhone;
	public String invAddr;
	public String invZipCode;
}
