/*
 * One entry of the payee template list. parseJSON fills its public fields through the inherited
 * setFieldValue helper, and TemplateListResultBean builds one instance per element of its saplist
 * array.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * 模板列表每一项具体数据
 *
 */
public class TemplateListItemResultBean extends
		BaseBean<TemplateListItemResultBean> {

	private static final long serialVersionUID = 1L;
	/** 模板名称 */
	public String modname;
	/** 更新日期 */
	public String newchdate;
	/** 更新时间 */
	public String newchtime;
	/** 码表 */
	public String currency;
	/** 码表 */
	public String skbankname;
	/** 收款人用户名 */
	public String skpername;
	/** 收款账号名称 */
	public String skperaccno;
	/** 收款账号 */
	public String hkaccno;
	/** 证件号 */
	public String custidno;
	/** 证件类型 */
	public String idtype;
	/** 码表 */
	public String skperacctype;
	/** 账户 */
	public String hkname;
	/** 模板编号 */
	public String modno;

	/**
	 * Starts false on every new instance; unlike the fields above it is a primitive boolean, not a
	 * String.
	 */
	public boolean isShow = false;

	/**
	 * 数据解析
	 */
	@Override
	public TemplateListItemResultBean parseJSON(JSONObject jo) {
		return setFieldValue(this, jo);
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
