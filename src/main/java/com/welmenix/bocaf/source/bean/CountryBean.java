/*
 * Serializable record with a name, two int fields, two text labels and a count. Only count is
 * normalized, so it is never null through its accessors.
 */
package com.welmenix.bocaf.source.bean;

import java.io.Serializable;

public class CountryBean implements Serializable {

	/**
	 * 国家bean
	 */
	private static final long serialVersionUID = 6954259907170889356L;
	private String name; // 国家说明
	private int flag; // 国家的图标
	private int billFlag; // 帐单背景
	private String billEn; // 帐单英语文字
	private String billCn; // 帐单中文文字
	private String count;
	public String getCount() {
		// Returns "" for an instance whose count was never set, since the field starts as null.
		return count==null?"":count;
	}

	public void setCount(String count) {
		// A null argument is stored as "", so after any setCount the field itself is non-null.
		this.count = count==null?"":count;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getBillEn() {
		return billEn;
	}

	public void setBillEn(String billEn) {
		this.billEn = billEn;
	}

	public String getBillCn() {
		return billCn;
	}

	public void setBillCn(String billCn) {
		this.billCn = billCn;
	}

	public int getBillFlag() {
		return billFlag;
	}

	public void setBillFlag(int billFlag) {
		this.billFlag = billFlag;
	}

	@Override
	public String toString() {
		// Prints the raw count field, so an unset count shows as null here even though getCount
		// returns "".
		return "CountryBean [name=" + name + ", flag=" + flag + ", billFlag="
				+ billFlag + ", billEn=" + billEn + ", billCn=" + billCn
				+ ", count=" + count + "]";
	}
	

}
