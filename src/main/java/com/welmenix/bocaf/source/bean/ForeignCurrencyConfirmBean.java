package com.welmenix.bocaf.source.bean;

import java.io.Serializable;

/**
 * Serializable so it can pass between screens; not parsed from JSON.
 */
public class ForeignCurrencyConfirmBean implements Serializable {

	private static final long serialVersionUID = 3121801193880360616L;

	public String name; // 姓名
	/**
	 * Despite its comment, this field name reads as phone; check the caller before relying on
	 * either.
	 */
	public String phoneNum; // 证件号码
	public String money; // 兑换金额
	public String yrmbMoney;// 兑入人民币金额
	public String netAddr; // 网点地址
	public String netPhone; // 网点电话
	public String netStation; // 预约网点
	public String time; // 服务时段
	public String date; // 预约日期
	public String remark; // 备注
	public String moneykind;//币种

}
