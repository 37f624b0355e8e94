/*
 * Holds twelve public string fields with no accessors or defaults, so each is null until assigned.
 * It declares its own serialization version number rather than 1L.
 */
package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

public class SetPermitgOutBean implements Serializable {

	private static final long serialVersionUID = -5332865207859855317L;

	public String phoneNo;
	public String email;
	public String userName; //姓名
	public String idType; //证件类型
	public String idNo;   //证件号码
	public String passportNo;
	public String nationCode;
	public String expiryDate;
	public String toAddress; //托运地址
	public String userNameEn; //英文姓名
	public String carryCur;
	public String carryAmount;
}
