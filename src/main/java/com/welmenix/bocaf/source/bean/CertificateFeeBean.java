/*
 * Serializable holder of fourteen private Strings, each set and read through its own getter and
 * setter. It does no parsing or validation and has no link to BaseBean's error fields.
 */
package com.welmenix.bocaf.source.bean;

import java.io.Serializable;

/**
 * 缴费信息页面的Bean
 * 
 */
public class CertificateFeeBean implements Serializable
{
	private String userid;            //客户号

	private String accrem;           //缴费代码
	
	/**
	 * The amount is text, not a number, so callers that format or add it must parse it first; a
	 * value such as "12.50" is kept exactly as set.
	 */
	private String exmount;         //金额

	private String recaccount;      //收费账号

	private String accname;         //账户名称

	private String excurrency;      //币种
	
	private String subacctype;      //签证费用类型
	
	private String postscript;      //附言

	private String branchno;
	
	private String visaName;          //护照姓名
	
	private String visaPassportNum;  //护照(回国证)号码
	
	private String hanCharge;       //手续费
	
	private String visaRank;       //签证等级
	
	private String embassybkSubbank;  //使馆对应开户支行
	
	/**
	 * The version id only has to stay fixed for instances serialized earlier to read back;
	 * changing it makes those streams fail to deserialize.
	 */
	private static final long serialVersionUID = 8232998906006425813L;

	public String getVisaName() {
		return visaName;
	}

	public void setVisaName(String visaName) {
		this.visaName = visaName;
	}

	public String getVisaPassportNum() {
		return visaPassportNum;
	}

	public void setVisaPassportNum(String visaPassportNum) {
		this.visaPassportNum = visaPassportNum;
	}

	public String getHanCharge() {
		return hanCharge;
	}

	public void setHanCharge(String hanCharge) {
		this.hanCharge = hanCharge;
	}

	/**
	 * Getters return the raw field, so an unset value comes back as null rather than an empty
	 * string.
	 */
	public String getUserid()
	{
		return userid;
	}

	public void setUserid(String userid)
	{
		this.userid = userid;
	}

	public String getAccrem()
	{
		return accrem;
	}

	public void setAccrem(String accrem)
	{
		this.accrem = accrem;
	}

	public String getExmount()
	{
		return exmount;
	}

	public void setExmount(String exmount)
	{
		this.exmount = exmount;
	}

	public String getRecaccount()
	{
		return recaccount;
	}

	public void setRecaccount(String recaccount)
	{
		this.recaccount = recaccount;
	}

	public String getAccname()
	{
		return accname;
	}

	public void setAccname(String accname)
	{
		this.accname = accname;
	}

	public String getExcurrency()
	{
		return excurrency;
	}

	public void setExcurrency(String excurrency)
	{
		this.excurrency = excurrency;
	}

	public String getSubacctype()
	{
		return subacctype;
	}

	public void setSubacctype(String subacctype)
	{
		this.subacctype = subacctype;
	}

	public String getPostscript()
	{
		return postscript;
	}

	public void setPostscript(String postscript)
	{
		this.postscript = postscript;
	}

	public String getBranchno()
	{
		return branchno;
	}

	public void setBranchno(String branchno)
	{
		this.branchno = branchno;
	}

	@Override
	public String toString()
	{
		// Covers the fields up to hanCharge; visaRank and embassybkSubbank are set through their
		// own accessors further down but are not printed here.
		return "CertificateFeeBean [userid=" + userid + ", accrem=" + accrem + ", exmount=" + exmount + ", recaccount=" + recaccount
				+ ", accname=" + accname + ", excurrency=" + excurrency + ", subacctype=" + subacctype + ", postscript=" + postscript
				+ ", branchno=" + branchno + ", visaName=" + visaName + ", visaPassportNum=" + visaPassportNum + ", hanCharge=" + hanCharge + "]";
	}

	public String getVisaRank() {
		return visaRank;
	}

	public void setVisaRank(String visaRank) {
		this.visaRank = visaRank;
	}

	public String getEmbassybkSubbank() {
		return embassybkSubbank;
	}

	public void setEmbassybkSubbank(String embassybkSubbank) {
		this.embassybkSubbank = embassybkSubbank;
	}
	
}
