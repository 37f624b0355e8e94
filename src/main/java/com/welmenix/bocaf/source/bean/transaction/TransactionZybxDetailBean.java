/*
 * Holds the full detail of one transaction record as public strings: applicant, insured person,
 * contact, invoice, payment and tracking values, on top of whatever ResponseBean supplies. Each
 * field has a getter and a setter that only return or assign, so direct field access and accessor
 * calls reach the same state, and every unset field is null. No method validates, formats or
 * derives a value. Nothing ties these fields to the shorter TransactionZybxBean, which repeats
 * several of the same names.
 */
package com.welmenix.bocaf.source.bean.transaction;

public class TransactionZybxDetailBean extends ResponseBean {
	
	/**
	 * Fixed serialization id; if instances are serialized, changing it makes bytes written under
	 * the old id fail to deserialize.
	 */
	private static final long serialVersionUID = -6884393449871391042L;
	/**
	 * The fields are public, so code may bypass the accessors entirely; this is equivalent because
	 * the setters add no logic.
	 */
	public String accrem;
	public String card;
	public String cspsId;
	/**
	 * startDate and endDate are independent strings; no ordering between them is checked here.
	 */
	public String endDate;
	public String tranDate;
	public String startDate;
	public String arrctry;
	public String arrctryName;
	public String productCode;
	public String zoneNo;
	/**
	 * The field is applFamilyName, but its accessors are getApplFamilyname and setApplFamilyname,
	 * so accessor-based mapping uses applFamilyname while field-based mapping uses applFamilyName.
	 */
	public String applFamilyName;
	public String applGivenname;
	public String applIdType;
	public String applIdNo;
	public String applPhone;
	public String appleMail;
	public String applZipCode;
	public String provinceApplAddr;
	public String cityApplAddr;
	public String districtApplAddr;
	public String applAddr;
	public String insuFamilyname;
	public String insuGivenname;
	public String insuIdType;
	public String insuIdNo;
	public String insuBirth;
	public String cityInsuAddr;
	public String provinceInsuAddr;
	public String districtInsuAddr;
	public String insuAddr;
	public String pcurrcy;
	public String payMethod;
	/**
	 * riskPrem is text; any amount parsing, or pairing with the currency in pcurrcy, happens
	 * outside this class.
	 */
	public String riskPrem;
	public String beneficiary;
	/**
	 * invFlag is a free string; the other inv fields are kept whatever its value is.
	 */
	public String invFlag;
	public String invAddr;
	public String invZipCode;
	public String invName;
	public String invPhone;
	public String orderId;
	public String userId;
	public String frontTraceNo;
	public String tranChannel;
	public String tranState;
	public String contLastname;
	public String contFirstname;
	public String contPhone;
	public String sex; // 性别
	public String userNameEn; // 英文姓名
	/**
	 * The type is String, so the JavaBeans property derived from getIsPlainNation is
	 * isPlainNation, prefix included, rather than plainNation as it would be for a boolean
	 * is-getter.
	 */
	public String isPlainNation; // 是否港澳台同胞

	/**
	 * The getter and setter for userId sit apart in the file, but the pair is still a normal
	 * read-write property.
	 */
	public String getUserId() {
		return userId;
	}

	public String getUserNameEn() {
		return userNameEn;
	}

	public void setUserNameEn(String userNameEn) {
		this.userNameEn = userNameEn;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getIsPlainNation() {
		return isPlainNation;
	}

	public void setIsPlainNation(String isPlainNation) {
		this.isPlainNation = isPlainNation;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}


	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public String getAccrem() {
		return accrem;
	}

	public void setAccrem(String accrem) {
		this.accrem = accrem;
	}

	public String getCspsId() {
		return cspsId;
	}

	public void setCspsId(String cspsId) {
		this.cspsId = cspsId;
	}

	/**
	 * There is no setTranDate: the field is written by setTranDate1 below, so accessor-based tools
	 * see a read-only tranDate and a write-only tranDate1, both backed by this one field.
	 */
	public String getTranDate() {
		return tranDate;
	}

	/**
	 * Writes tranDate, not a separate tranDate1 field; unlike TransactionZybxBean, this class
	 * holds only one transaction date.
	 */
	public void setTranDate1(String tranDate) {
		this.tranDate = tranDate;
	}

	public String getArrctry() {
		return arrctry;
	}

	public void setArrctry(String arrctry) {
		this.arrctry = arrctry;
	}

	public String getArrctryName() {
		return arrctryName;
	}

	public void setArrctryName(String arrctryName) {
		this.arrctryName = arrctryName;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getZoneNo() {
		return zoneNo;
	}

	public void setZoneNo(String zoneNo) {
		this.zoneNo = zoneNo;
	}

	/**
	 * The lower-case n in these accessor names sets the property name to applFamilyname, which
	 * differs from the field name.
	 */
	public String getApplFamilyname() {
		return applFamilyName;
	}

	public void setApplFamilyname(String applFamilyName) {
		this.applFamilyName = applFamilyName;
	}

	public String getApplGivenname() {
		return applGivenname;
	}

	public void setApplGivenname(String applGivenname) {
		this.applGivenname = applGivenname;
	}

	public String getApplIdType() {
		return applIdType;
	}

	public void setApplIdType(String applIdType) {
		this.applIdType = applIdType;
	}

	public String getApplIdNo() {
		return applIdNo;
	}

	public void setApplIdNo(String applIdNo) {
		this.applIdNo = applIdNo;
	}

	public String getApplPhone() {
		return applPhone;
	}

	public void setApplPhone(String applPhone) {
		this.applPhone = applPhone;
	}

	public String getAppleMail() {
		return appleMail;
	}

	public void setAppleMail(String appleMail) {
		this.appleMail = appleMail;
	}

	public String getApplZipCode() {
		return applZipCode;
	}

	public void setApplZipCode(String applZipCode) {
		this.applZipCode = applZipCode;
	}

	/**
	 * The province, city, district and street parts are separate strings for both the applicant
	 * and the insured address; nothing here joins them.
	 */
	public String getProvinceApplAddr() {
		return provinceApplAddr;
	}

	public void setProvinceApplAddr(String provinceApplAddr) {
		this.provinceApplAddr = provinceApplAddr;
	}

	public String getCityApplAddr() {
		return cityApplAddr;
	}

	public void setCityApplAddr(String cityApplAddr) {
		this.cityApplAddr = cityApplAddr;
	}

	public String getDistrictApplAddr() {
		return districtApplAddr;
	}

	public void setDistrictApplAddr(String districtApplAddr) {
		this.districtApplAddr = districtApplAddr;
	}

	public String getApplAddr() {
		return applAddr;
	}

	public void setApplAddr(String applAddr) {
		this.applAddr = applAddr;
	}

	/**
	 * The contact name and phone are separate from the applicant and insured fields, and no value
	 * is copied between these groups.
	 */
	public String getContLastname() {
		return contLastname;
	}

	public void setContLastname(String contLastname) {
		this.contLastname = contLastname;
	}

	public String getContFirstname() {
		return contFirstname;
	}

	public void setContFirstname(String contFirstname) {
		this.contFirstname = contFirstname;
	}

	public String getContPhone() {
		return contPhone;
	}

	public void setContPhone(String contPhone) {
		this.contPhone = contPhone;
	}

	/**
	 * The insured-person fields mirror the applicant ones but are filled independently, so setting
	 * one group leaves the other null.
	 */
	public String getInsuFamilyname() {
		return insuFamilyname;
	}

	public void setInsuFamilyname(String insuFamilyname) {
		this.insuFamilyname = insuFamilyname;
	}

	public String getInsuGivenname() {
		return insuGivenname;
	}

	public void setInsuGivenname(String insuGivenname) {
		this.insuGivenname = insuGivenname;
	}

	public String getInsuIdType() {
		return insuIdType;
	}

	public void setInsuIdType(String insuIdType) {
		this.insuIdType = insuIdType;
	}

	public String getInsuIdNo() {
		return insuIdNo;
	}

	public void setInsuIdNo(String insuIdNo) {
		this.insuIdNo = insuIdNo;
	}

	public String getInsuBirth() {
		return insuBirth;
	}

	public void setInsuBirth(String insuBirth) {
		this.insuBirth = insuBirth;
	}

	public String getProvinceInsuAddr() {
		return provinceInsuAddr;
	}

	public void setProvinceInsuAddr(String provinceInsuAddr) {
		this.provinceInsuAddr = provinceInsuAddr;
	}

	public String getCityInsuAddr() {
		return cityInsuAddr;
	}

	public void setCityInsuAddr(String cityInsuAddr) {
		this.cityInsuAddr = cityInsuAddr;
	}

	public String getDistrictInsuAddr() {
		return districtInsuAddr;
	}

	public void setDistrictInsuAddr(String districtInsuAddr) {
		this.districtInsuAddr = districtInsuAddr;
	}

	public String getInsuAddr() {
		return insuAddr;
	}

	public void setInsuAddr(String insuAddr) {
		this.insuAddr = insuAddr;
	}

	public String getInvFlag() {
		return invFlag;
	}

	public void setInvFlag(String invFlag) {
		this.invFlag = invFlag;
	}

	public String getInvAddr() {
		return invAddr;
	}

	public void setInvAddr(String invAddr) {
		this.invAddr = invAddr;
	}

	public String getInvZipCode() {
		return invZipCode;
	}

	public void setInvZipCode(String invZipCode) {
		this.invZipCode = invZipCode;
	}

	public String getInvName() {
		return invName;
	}

	public void setInvName(String invName) {
		this.invName = invName;
	}

	public String getInvPhone() {
		return invPhone;
	}

	public void setInvPhone(String invPhone) {
		this.invPhone = invPhone;
	}

	/**
	 * payMethod is kept as received; no allowed values are enforced.
	 */
	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public String getPcurrcy() {
		return pcurrcy;
	}

	public void setPcurrcy(String pcurrcy) {
		this.pcurrcy = pcurrcy;
	}

	public String getRiskPrem() {
		return riskPrem;
	}

	public void setRiskPrem(String riskPrem) {
		this.riskPrem = riskPrem;
	}

	public String getBeneficiary() {
		return beneficiary;
	}

	public void setBeneficiary(String beneficiary) {
		this.beneficiary = beneficiary;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * frontTraceNo, orderId and tranState share names with TransactionZybxBean fields but are set
	 * independently here.
	 */
	public String getFrontTraceNo() {
		return frontTraceNo;
	}

	public void setFrontTraceNo(String frontTraceNo) {
		this.frontTraceNo = frontTraceNo;
	}

	public String getTranState() {
		return tranState;
	}

	public void setTranState(String tranState) {
		this.tranState = tranState;
	}

	public String getTranChannel() {
		return tranChannel;
	}

	public void setTranChannel(String tranChannel) {
		this.tranChannel = tranChannel;
	}

	/**
	 * Static, so it is not an instance bean property; it only returns the fixed id.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
