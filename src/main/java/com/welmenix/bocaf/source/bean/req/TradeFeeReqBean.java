/*
 * Holds the fields of a fee request as private strings reached only through plain getters and
 * setters, with no defaults, checks or derived values. Every field is null until its setter runs,
 * so an unset field is null rather than the empty or blank default used in some sibling request
 * beans.
 */
package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

public class TradeFeeReqBean implements Serializable {

	private static final long serialVersionUID = -1627111497102221122L;

	/**
	 * Null by default, unlike the public chnWay fields of SaleOccLimitQueryReqBean and
	 * SellLimitBillReqBean, which start as "1". Here it has to be set through setChnWay.
	 */
	private String chnWay; //渠道号 1-手机客户端

	private String userId; //用户ID

	/**
	 * Amounts, like every field here, are strings, so this class does no numeric parsing or range
	 * check.
	 */
	private String lmtamt;  //限额

	private String feeAmount; //交易金额

	private String psvrCode;  //产品编号

	private String passportUserCode; //用户编号

	private String passportTranNo;

	private String passportUserName;

	private String passportIdNo;

	private String remark;

	public String getChnWay() {
		return chnWay;
	}

	public void setChnWay(String chnWay) {
		this.chnWay = chnWay;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getLmtamt() {
		return lmtamt;
	}

	public void setLmtamt(String lmtamt) {
		this.lmtamt = lmtamt;
	}

	public String getFeeAmount() {
		return feeAmount;
	}

	public void setFeeAmount(String feeAmount) {
		this.feeAmount = feeAmount;
	}

	public String getPsvrCode() {
		return psvrCode;
	}

	public void setPsvrCode(String psvrCode) {
		this.psvrCode = psvrCode;
	}

	public String getPassportUserCode() {
		return passportUserCode;
	}

	public void setPassportUserCode(String passportUserCode) {
		this.passportUserCode = passportUserCode;
	}


	public String getPassportTranNo() {
		return passportTranNo;
	}

	public void setPassportTranNo(String passportTranNo) {
		this.passportTranNo = passportTranNo;
	}

	public String getPassportUserName() {
		return passportUserName;
	}

	public void setPassportUserName(String passportUserName) {
		this.passportUserName = passportUserName;
	}

	public String getPassportIdNo() {
		return passportIdNo;
	}

	public void setPassportIdNo(String passportIdNo) {
		this.passportIdNo = passportIdNo;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
