/*
 * Request carrying insured person, applicant, address, contact and date fields, plus a preset
 * channel, trace number and transaction code. It shares most field names with CBinsuranceAddBean,
 * which uses transaction code I00022 instead of I00021.
 */
package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

public class CBInquiryReqBean implements Serializable {

	private static final long serialVersionUID = -112977784156636973L;
	public String userId;// 用户ID
	public String accrem;// 出账卡号
	/**
	 * cspsId and frontTraceNo are fixed defaults, so every instance sends the same values unless a
	 * caller overwrites them.
	 */
	public String cspsId = "7";// 渠道
	public String frontTraceNo = "0000001234567";// 渠道流水
	public String tranCode="I00021";
	public String card;
    public String insuIdType;
    public String insuIdNo;
    public String insuFamilyname;
    public String insuGivenname;
    public String sex;
    public String insuBirth;
    public String productCode;
    
    /**
     * Addresses come in province, city, district and detail parts, kept separately for the insured
     * and the applicant.
     */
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

    public String userNameEn;

    public String startDate;
    public String endDate;
    public String isPlainNation;
}
