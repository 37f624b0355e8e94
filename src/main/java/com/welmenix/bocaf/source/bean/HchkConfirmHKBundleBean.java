package com.welmenix.bocaf.source.bean;

import java.io.Serializable;

/**
 * Serializable bundle; most fields default to "" while the route and contact fields stay null.
 */
public class HchkConfirmHKBundleBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String accno = "";// 账号
	public String receName = "";// 收款人名称
	public String receOpenAccountAddr = "";// 收款人开户地址
	public String receAccount = "";// 收款人账号
	public String hkMoney = "";// 汇款金额
	public String hkMoneyKind = "";// 汇款币种
	public String hkUse = "";// 汇款用途
	public String charge = "";// 费用
	public String chargeMoneyKind = "";// 手续费币种
	/**
	 * These have no default and may be null.
	 */
	public String dueBankLine;// 应走银行路线
	public String dueBankAddr;// 收款银行地址
	public String paymentName;// 收款行名称
	public String rateCode = "";
	public String rateName = "";

	// 收款人填写信息
	public String remitContact;// 收款人对汇款人的说明
	public String payeeContact;// 收款人的联系方式
	public String payeeNation;// 收款人所在国别
	public String payeeMsg;// 收款人补充信息
	public String remitZipCode;// 汇款人的邮政编码
	public String remitUse;// 用途代码
	public String remitUseType;// 用途代码类型
}
