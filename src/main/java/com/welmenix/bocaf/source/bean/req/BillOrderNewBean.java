/*
 * Appointment request built in one step by its all-fields constructor. Branch details are nested
 * as a BillOrderReqItemBean instead of being flat fields as in BillOrderReqBean.
 */
package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

public class BillOrderNewBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 预约人
	 */
	public String uname;
	/**
	 * 预约人手机号
	 */
	public String phoneNo;
	/**
	 * 预约人姓名
	 */
	public String realName;
	/**
	 * 币种
	 */
	public String currency;
	/**
	 * 金额
	 */
	public String amount;
	/**
	 * 预约时间,yyyymmdd
	 */
	public String applyTimestamp;
	/**
	 * 预约说明
	 */
	public String remark;
	/**
	 * 预约类别
	 */
	public String bustype;

	public BillOrderReqItemBean brhmSubDTO;

	/**
	 * Stores every argument as given with no checks, so null or empty values, including a null
	 * brhmSubDTO, pass straight through.
	 */
	public BillOrderNewBean(String uname, String phoneNo, String realName, String currency, String amount,
			String applyTimestamp, String remark, String bustype, BillOrderReqItemBean brhmSubDTO) {
		super();
		this.uname = uname;
		this.phoneNo = phoneNo;
		this.realName = realName;
		this.currency = currency;
		this.amount = amount;
		this.applyTimestamp = applyTimestamp;
		this.remark = remark;
		this.bustype = bustype;
		this.brhmSubDTO = brhmSubDTO;
	}
}
