/*
 * Plain serializable holder of eleven private Strings with getters and setters and no JSON
 * parsing. It does not extend BaseBean, so it carries no error code or message.
 */
package com.welmenix.bocaf.source.bean;

import java.io.Serializable;

/**
 * 商务签证确认列表的bean
 * 
 */
public class CertificateConfirmBean implements Serializable
{
	private static final long serialVersionUID = 1665272278748450750L;
	private String sgmc;                      //收款名称

	private String sgskzh;                      //收款账号

	private String kkzh;                      //扣款账户

	private String hkbz;                      //还款币种

	/**
	 * Fee amounts are kept as text, so any sum of qzf, sxf and jyfy must parse them first; nothing
	 * here checks their format.
	 */
	private String qzf;                      //签证费

	private String sxf;                      //手续费

	private String jyfy;                      //加急费用

	/**
	 * There is no constructor that sets fields, so each starts as null and gets its value only
	 * from a setter.
	 */
	private String name;                      
	
	private String hznum;                      //护照号码
	
	private String visaRank;
	
	private String embassybkSubbank;
	
	public String getSgmc()
	{
		return sgmc;
	}

	public void setSgmc(String sgmc)
	{
		this.sgmc = sgmc;
	}

	public String getSgskzh()
	{
		return sgskzh;
	}

	public void setSgskzh(String sgskzh)
	{
		this.sgskzh = sgskzh;
	}

	public String getKkzh()
	{
		return kkzh;
	}

	public void setKkzh(String kkzh)
	{
		this.kkzh = kkzh;
	}

	public String getHkbz()
	{
		return hkbz;
	}

	public void setHkbz(String hkbz)
	{
		this.hkbz = hkbz;
	}

	public String getQzf()
	{
		return qzf;
	}

	public void setQzf(String qzf)
	{
		this.qzf = qzf;
	}

	public String getSxf()
	{
		return sxf;
	}

	public void setSxf(String sxf)
	{
		this.sxf = sxf;
	}

	public String getJyfy()
	{
		return jyfy;
	}

	public void setJyfy(String jyfy)
	{
		this.jyfy = jyfy;
	}

	@Override
	public String toString()
	{
		// visaRank and embassybkSubbank do not appear in this text; a field added later has to be
		// appended here by hand to show up in logs.
		return "CertificateConfirmBean [sgmc=" + sgmc + ", sgskzh=" + sgskzh + ", kkzh=" + kkzh + ", hkbz=" + hkbz + ", qzf=" + qzf + ", sxf="
				+ sxf + ", jyfy=" + jyfy + ", name=" + name + ", hznum=" + hznum + "]";
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHznum() {
		return hznum;
	}

	public void setHznum(String hznum) {
		this.hznum = hznum;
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
