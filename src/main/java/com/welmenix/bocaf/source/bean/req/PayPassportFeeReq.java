/*
 * Passport fee payment request whose fields are all private, with no accessors declared. Most
 * fields default to a single space, passportTranNo to "02" and remark to empty. chnWay is a static
 * constant, so Java serialization does not write it with the instance.
 */
package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

public class PayPassportFeeReq implements Serializable{
	private static final long serialVersionUID = 9099975770059093734L;
	/** 用户ID，当前登录用户userId */
	private String userId = " ";
	/** 支取内容格式化字符串 （支取内容格式化字符串由"借记卡"标识、账户类型、账号组成）*/
	private String lmtamt = " ";
	/** 金额（元为单位）*/
	private String feeAmount = " ";
	/** 发卡行代码 */
	private String psvrCode = " ";
	/** 用户名称 */
	private String passportUserCode = " ";
	/** 证件编号*/
	private String passportTranNo = "02";
	/** 用户姓名*/
	private String passportUserName = " ";
	/** 用户证件编号 */
	private String passportIdNo = " ";
	/** 预约备注信息*/
	private String remark = "";
	/** 渠道标识 默认1 */
	private static final String chnWay = "1";
}
