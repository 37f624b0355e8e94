/*
 * Holds public string fields for a limit query; chnWay defaults to "1" and every other field is
 * null until assigned.
 */
package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

/**
 * 业务节点额度查询
 */
public class SaleOccLimitQueryReqBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public String chnWay = "1";
	public String userId;
	public String transType;
	public String lmtamt;
	public String amtoth;
	public String cashRemit;
	public String salefxTxCode;
	public String purfxtypeCode;
    public String currencyCode;
    
    
}
