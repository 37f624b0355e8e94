package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

/**
 * 国际网上邮汇申请类
 */
public class InternationalNetPostMoneyReqBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 转出账号 */
	public String accNo;
	
	/** 汇款币种*/ 
	public String remitCur;
	
	/** 汇款金额*/ 
	public String remitAmount;
	
	/** 账户内容格式化字符串*/ 
	public String lmtamt;
	
	/** 汇款人姓名*/ 
	public String remitNameEn;
	
	/** 汇款人联系电话*/ 
	public String remitContact;
	
	/** 汇款人地址*/ 
	public String remitAddr;
	
	/** 汇款人邮编*/ 
	public String remitZipCode;
	
	/** 收款人姓名*/ 
	public String payeeNameEn;
	
	/** 收款人账号*/ 
	public String payeeAccount;
	
	/** 收款人地址*/ 
	public String payeeAddr;
	
	/** 收款国家*/ 
	public String payeeNation;
	
	/** 收款地区*/ 
	public String payeeRegion;
	
	/** 收款人联系电话*/ 
	public String payeeContact;
	
	/** 收款行名称*/ 
	public String dueBankName;
	
	/** 收款行地址*/ 
	public String dueBankAddr;
	
	/** SWIFT代码*/ 
	public String swiftCode;
	
	/** 交易流水号*/ 
	public String stranno;
	
	/** 交易子类(电报电汇:0248 国际网上邮汇:1600 )*/ 
	public String subtype;
	
	/** 人民银行用途说明码*/ 
	public String remitUseType;
	
	/** 国际收支申报用途*/ 
	public String remitUse;
	
	/** 付款信息/客户附言*/ 
	public String payeeMsg;
	
	/** 汇款用途类型 B:贸易用途  N:非贸易用途*/ 
	public String cashType;
	
	/** 扣费币种*/ 
	public String expenseCur;
	
	/** 折扣率*/ 
	public String discountRate;
	
	/** 折扣代码*/ 
	public String discountCode;
	
	/** 汇出行名称*/ 
	public String dueBankLine;
	
	/** 用户ID*/ 
	public String userid;
	
}
