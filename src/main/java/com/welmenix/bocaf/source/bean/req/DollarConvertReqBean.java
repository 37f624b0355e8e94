package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

/**
 * Request for currency conversion. channel and tranTeller carry fixed defaults.
 */
public class DollarConvertReqBean implements Serializable{
	
	/*** 序列化版本ID*/
	private static final long serialVersionUID = 1L;
	/** 交易类型：01 购汇 02 结汇*/
	public String tranType = "";
	/** 外币金额*/
	public String rmbAmt = "";
	 /** 交货币种*/ 
	public String currencyCode = "";
	 /** 结转美元金额（当结转美元标志 = 1 必输，其他不输）*/
	public String annremAmtusd = "";
	/** 现汇现钞*/
	public String cashRemit = "";
	/** 一级分行号*/
	public String prvOrgId = "";
	/** 机构号*/
	public String orgId = "";
	/** 机构号*/
	public String frtemId = "";
	/** 渠道号*/
	public String channel = "01";
	/** 交易柜员*/
	public String tranTeller = "9880100";
	
}
