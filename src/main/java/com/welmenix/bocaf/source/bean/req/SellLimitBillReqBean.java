/*
 * Holds public string fields for a limit bill request; chnWay starts as "1", uid as an empty
 * string, and the rest as null.
 */
package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

public class SellLimitBillReqBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String chnWay = "1";
	public String userId;
	public String tranType;
	public String lmtamt;
	public String tranCur;
	public String tranAmount;
	public String route;
	public String flag;
	public String sourceFunds;
	public String uid = "";

}
