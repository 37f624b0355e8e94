/*
 * Plain holder of channel, branch, organization, date and teller fields. Unlike most request beans
 * here, it does not implement Serializable.
 */
package com.welmenix.bocaf.source.bean.req;

public class DealDateReqBean {
	 /** 渠道号*/
    public String channel;
    
    /** 一级分行号*/
    public String prvOrgId;
    
    /** 机构号*/
    public String orgId;
    
    /** 交易日期*/
    public String tranDate;
    
    /** 交易柜员*/
    public String tranTeller;
    
    /** 机构号*/
    public String frtemId;
}
