/*
 * Holds three strings as public fields that also have getters and setters. The fields start null,
 * and the accessors store and return them unchanged.
 */
package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

public class TradeMsgReqBean implements Serializable {

	private static final long serialVersionUID = 5645610662246372349L;

	/**
	 * Public, so it can be read or written without the accessors.
	 */
	public String userCode;   //用户编号

	public String addrsPdat;  //目的地地址

	public String psvrCode;  //产品编号

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getAddrsPdat() {
		return addrsPdat;
	}

	public void setAddrsPdat(String addrsPdat) {
		this.addrsPdat = addrsPdat;
	}

	public String getPsvrCode() {
		return psvrCode;
	}

	public void setPsvrCode(String psvrCode) {
		this.psvrCode = psvrCode;
	}
}
