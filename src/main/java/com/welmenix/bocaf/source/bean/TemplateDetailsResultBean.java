package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * 查看模板详情
 *
 */
public class TemplateDetailsResultBean extends BaseBean<TemplateDetailsResultBean> {

	private static final long serialVersionUID = 1L;

	/** 分行号 */
	public String branchid;
	/** 是否涉及购付汇 */
	public String ischine;
	/** 付款币种 */
	public String currency;
	/** 交易日期 */
	public String newchdate;
	/** 交易时间 */
	public String newchtime;
	/** 模板编号 */
	public String modno;
	/** 模板名称 */
	public String modname;
	/** 客户编号 */
	public String custidno;
	/** 客户名称 */
	public String custname;
	/** 发起交易代码 */
	public String organno;
	/** 付款方式 */
	public String paytype;
	/** 汇款类别 */
	public String hktype;
	/** 债权人姓名 */
	public String skpername;
	/** 债权人账号 */
	public String skperaccno;
	/** 其他收款账号 */
	public String otheraccno;
	/** 外管局申报编号 */
	public String miletype;
	/** 地址代码 */
	public String addrcode;
	/** 是否收取电子邮件通知 */
	public String sendlv;
	/** 电子邮箱地址 */
	public String hkaddr;
	/** 预留招银行名称 */
	public String hkname;
	/** 取款钞汇标志 */
	public String cdfy;
	/** 原币账户 */
	public String cashaccno;
	/** 债权人银行类型 */
	public String skperacctype;
	/**  债权人国籍 */
	public String skperson;
	/** 预留印鉴 */
	public String passtype;
	/** 公开账号用途 */
	public String aimno;
	/** 内部户标识 */
	public String custype;
	/** 债权人地址 */
	public String skperaddr;
	/**
	 * Names are kept as spelled, traremak1 included, because setFieldValue matches them to the
	 * JSON keys.
	 */
	public String tracode1;
	public String tracode2;
	public String traremak1;
	public String traremark2;
	/** 其他债权人银行代码 */
	public String skbankcode;
	/** 其他债权人银行国别地址 */
	public String skbankaddr;
	/** 其他债权人银行名称 */
	public String skbankname;
	/** 地址 */
	public String addrname;
	/** 号码 */
	public String custelnum;
	/** 电话 */
	public String telphone;
	/** 证件类型 */
	public String hxzjtype;
	/** 证件号 */
	public String hxzjno;
	/** 备注 */
	public String remark;
	/** 银行类别 */
	public String skbank;
	/**国家码 */
	public String post;
	
	/** 柜员号 */
	public String tellerno;
	/** 国内银行账号 */
	public String dlaccno;
	/** 国内银行代码 */
	public String dlbankno;
	/** 国内银行名称 */
	public String dlbankname;
	/** 国内银行网点地址代码 */
	public String dlbankaddr;
	/** 证件类型 */
	public String idtype;
	/** 境内外汇局企业代码 */
	public String ghaccno;
	/** 代理报关单位代码 */
	public String pathno;
	
	@Override
	public TemplateDetailsResultBean parseJSON(JSONObject jo) {
		// Fields are matched to response keys by name through setFieldValue; renaming a field
		// stops it being filled.
		return setFieldValue(this, jo);
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
