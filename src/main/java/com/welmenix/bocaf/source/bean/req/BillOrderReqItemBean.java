/*
 * Branch detail fields are set once through the constructor, and toString produces JSON-like text
 * of all six.
 */
package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

/**
 * Branch details for an appointment; serializable like the beans that hold it.
 */
public class BillOrderReqItemBean implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/** 网点编号*/
	public String brNo;
	/** 序号*/
	public String queue;
	/** 联系人*/
	public String linkman;
	/** 联系方式*/
	public String phone;
	/** 详细地址*/
	public String tel;
	/** 截止时间*/
	public String endTime;

	public BillOrderReqItemBean(String brNo, String queue, String linkman, String phone, String tel, String endTime) {
		super();
		this.brNo = brNo;
		this.queue = queue;
		this.linkman = linkman;
		this.phone = phone;
		this.tel = tel;
		this.endTime = endTime;
	}

	/**
	 * Builds the text by string concatenation with each value in quotes. A null field prints as
	 * the word null inside quotes, so brNo = null gives "brNo":"null".
	 */
	@Override
	public String toString() {
		return	"{"
				+ "\"brNo\":\""+brNo+"\","
				+ "\"queue\":\""+queue+"\","
				+ "\"linkman\":\""+linkman+"\","
				+ "\"phone\":\""+phone+"\","
				+ "\"tel\":\""+tel+"\","
				+ "\"endTime\":\""+endTime +"\""
			   +"}";
	}
}
