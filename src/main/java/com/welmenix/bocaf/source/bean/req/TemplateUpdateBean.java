package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

/**
 * This matches TemplateAddBean but adds otheraccno, modno and iscovmod, and lacks card, hksqno and
 * isremod.
 */
public class TemplateUpdateBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String otheraccno;
	public String userid; // 用户id
	public String modno; // 模板编号
	public String skpername; // 收款人名称
	public String skperson; // 拼音
	public String skperaddr; // 收款人地址
	public String tdidtype; // 证件类型
	public String tdidno; // 证件号码
	public String telphone; // 收款人电话
	public String modname; // 模板名称
	public String paytype; // 汇款方式
	public String accrem; // 汇款账号
	public String ischine; // 是否中文
	public String currency; // 汇款币种
	public String aimno; // 汇款金额
	public String skbank; // 收款行
	public String skbankname; // 收款行名称
	public String skbankaddr; // 收款行地址
	public String skbankcode; // SWIFT
	public String organno; // 机构名称
	public String dlbankno; // 中间行
	public String dlbankname; // 中间行名称
	public String dlbankaddr; // 中间行地址
	public String dlaccno; // 中间行清算行
	public String skperaccno; // 收款人账号
	public String skperacctype; // 收款人账户类型
	public String cdfy; // 费用
	public String custname; // 客户名称
	public String addrcode; // 地区编码
	public String addrname; // 地区名称
	public String hkname; // 汇款人自填
	public String hkaddr; // 汇款人地址
	public String custelnum; // 转汇款电话
	public String branchid; // 分行号
	public String pathno; // 联行号
	public String tracode1; // 代码1
	public String traremak1; // 说明1
	public String tracode2; // 代码2
	public String traremark2; // 说明2
	/**
	 * passtype is text, so compare it with "0", "1" and "2", not with numbers.
	 */
	public String passtype; // 审核是否通过,0-重复，1-通过，2-不通过
	public String tellerno; // 柜员号
	public String remark; // 备注
	public String iscovmod;
}
