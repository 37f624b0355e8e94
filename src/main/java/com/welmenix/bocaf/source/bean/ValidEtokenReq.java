/*
 * Serializable request for validating an e-token. It has seven private string fields with getters
 * and setters, and each field starts non-null: channelId at "1", custType at "02" and the rest
 * empty.
 */
package com.welmenix.bocaf.source.bean;

import java.io.Serializable;

/**
 * 验证令牌请求实体
 *
 */
public class ValidEtokenReq implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 客户号 **/
	private String custNo = "";

	/** 令牌 **/
	private String etokenVal = "";

	/** 渠道 支付类:1 or 2 **/
	private String channelId = "1";


	/** 客户类型 支付类:02 **/
	private String custType = "02";


	/** token **/
	private String token = "";

	/** 防重机制 **/
	private String token_rc = "";
	/**
	 * Starts empty like token_rc; a getter returns null only if the matching setter was given
	 * null.
	 */
	private String rs = "";

	public String getCustNo() {
		return custNo;
	}

	public void setCustNo(String custNo) {
		this.custNo = custNo;
	}

	public String getEtokenVal() {
		return etokenVal;
	}

	public void setEtokenVal(String etokenVal) {
		this.etokenVal = etokenVal;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getCustType() {
		return custType;
	}

	public void setCustType(String custType) {
		this.custType = custType;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getToken_rc() {
		return token_rc;
	}

	public void setToken_rc(String token_rc) {
		this.token_rc = token_rc;
	}

	public String getRs() {
		return rs;
	}

	public void setRs(String rs) {
		this.rs = rs;
	}

	/**
	 * Static accessor for the serialization constant; it returns the same value for every
	 * instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}



}
