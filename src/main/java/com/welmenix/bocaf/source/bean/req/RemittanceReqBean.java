package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

/**
 * These are public fields with no defaults and no accessors, so any field the caller does not
 * assign stays null.
 */
public class RemittanceReqBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String userid;//用户id
	public String skname;//收款人名称
	public String skadd;//收款人地址
	public String nation;//国别
	public String tscode;//汇款方式
	public String subtype;//附言
	public String accrem;//汇款账号
	public String discountrate;
	public String hkname;//汇款姓名
	/**
	 * The amount is held as text, and nothing here parses or range-checks it.
	 */
	public String hkamt;//金额
	public String fkpur;//付汇用途
	public String card;//卡号
	public String yhtable;//是否使用银行模版
	public String chflg;
	public String hkadd;//汇款地址
	public String bic;//Swift 代码
	public String hkpurp;//汇款用途
	public String bankname;//银行名称
	public String sknumber;
}
