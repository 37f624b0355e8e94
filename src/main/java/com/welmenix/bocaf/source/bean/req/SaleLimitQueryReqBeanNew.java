/*
 * Holds the fields of a limit query as public strings that also have matching getters and setters,
 * so callers may read or write them either way. Every field starts as an empty string except
 * channel, which starts as "01". None is null unless a caller sets it so.
 */
package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

/**
 * 购汇额度查询
 */
public class SaleLimitQueryReqBeanNew implements Serializable{
	private static final long serialVersionUID = 1L;

	public String idTypeCode = "";
	public String idCode = "";
	public String ctyCode = "";
	public String tranType = "";
	public String personName = "";
	public String prvOrgId = "";
	public String orgId = "";
	public String frtemId = "";
	/**
	 * Preset to "01", the only field with a non-empty default, so it reads as that value until a
	 * caller changes it.
	 */
	public String channel = "01";
	public String tranTeller = "";
	/**
	 * The accessors below add no checks. Because the fields are public too, a direct assignment
	 * and a setter call have the same effect.
	 */
	public String getIdTypeCode() {
		return idTypeCode;
	}
	public void setIdTypeCode(String idTypeCode) {
		this.idTypeCode = idTypeCode;
	}
	public String getIdCode() {
		return idCode;
	}
	public void setIdCode(String idCode) {
		this.idCode = idCode;
	}
	public String getCtyCode() {
		return ctyCode;
	}
	public void setCtyCode(String ctyCode) {
		this.ctyCode = ctyCode;
	}
	public String getTranType() {
		return tranType;
	}
	public void setTranType(String tranType) {
		this.tranType = tranType;
	}
	public String getPersonName() {
		return personName;
	}
	public void setPersonName(String personName) {
		this.personName = personName;
	}
	public String getPrvOrgId() {
		return prvOrgId;
	}
	public void setPrvOrgId(String prvOrgId) {
		this.prvOrgId = prvOrgId;
	}
	public String getOrgId() {
		return orgId;
	}
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
	public String getFrtemId() {
		return frtemId;
	}
	public void setFrtemId(String frtemId) {
		this.frtemId = frtemId;
	}
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public String getTranTeller() {
		return tranTeller;
	}
	public void setTranTeller(String tranTeller) {
		this.tranTeller = tranTeller;
	}
}
