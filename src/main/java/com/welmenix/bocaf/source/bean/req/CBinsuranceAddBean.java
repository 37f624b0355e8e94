/*
 * Request that adds payment details and an invoice mailing block to the insured and applicant
 * fields also found in CBInquiryReqBean. Channel, trace number, transaction code, payment method
 * and currency have preset values, and every other field starts null.
 */
package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

public class CBinsuranceAddBean implements Serializable {

	private static final long serialVersionUID = -8628079731827634962L;
	
	public String userId;// 用户ID
	public String accrem;// 出账卡号
	public String cspsId = "7";// 渠道
	public String frontTraceNo = "0000001234567";// 渠道流水
	public String tranCode="I00022";
	
	/**
	 * payMethod defaults to "1", while traceNo, tranDate1 and riskPrem have no defaults and stay
	 * null unless the caller sets them.
	 */
	public String payMethod="1";
	public String traceNo;
	public String tranDate1;
	public String riskPrem;
	public String pcurrcy="CNY";//投保币种码值 CNY人民币
	
    /**
     * The insured fields match CBInquiryReqBean one for one, so values can be copied across by
     * name.
     */
    public String insuIdType;
    public String insuIdNo;
    public String insuFamilyname;
    public String insuGivenname;
    public String sex;
    public String insuBirth;
    public String productCode;
    
    public String arrctry;
    public String arrctryName;
    public String provinceInsuAddr;
    public String cityInsuAddr;
    public String districtInsuAddr;
    public String insuAddr;
    public String zoneNo;
    public String applAddr;
    public String cityApplAddr;
    public String provinceApplAddr;
    public String districtApplAddr;
    public String applZipCode;
    public String applIdType;
    public String applIdNo;
    public String applFamilyName;
    public String applGivenName;
    public String applPhone;
    public String appleMail;
    public String contFirstname;
    public String contLastname;
    public String contPhone;
    public String card;
    public String userNameEn;

    public String startDate;
    public String endDate;
    public String isPlainNation;
    
    //邮寄信息
    public String invFlag;	// 发票标记 --传入-- 0邮寄
	public String invName;	// 收件人姓名；邮寄时不为空
	public String invTitle;	// 发票抬头，可为空
	public String invAddr;	// 收件人地址，邮寄时不为空
	public String invPhone;	// 收件人联系方式，邮寄时不为空
	public String invZipCode;// 收件人邮编，可为空
	
}
