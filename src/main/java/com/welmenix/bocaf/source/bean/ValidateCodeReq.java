/*
 * Serializable request for checking a verification code. Its private string fields have accessors;
 * srcFlg starts at "1" and the other fields start null.
 */
package com.welmenix.bocaf.source.bean;

import java.io.Serializable;

/**
 * 通联验证码验证请求实体
 *
 */
public class ValidateCodeReq implements Serializable {
	private static final long serialVersionUID = 1L;
    private String lmtamt;
    private String validCode;
    private String srcFlg="1";
    private String rcEncypt;
    private String rs;
    private String custNo;
	
	public String getLmtamt() {
		return lmtamt;
	}
	public void setLmtamt(String lmtamt) {
		this.lmtamt = lmtamt;
	}
	public String getValidCode() {
		return validCode;
	}
	public void setValidCode(String validCode) {
		this.validCode = validCode;
	}
	public String getSrcFlg() {
		return srcFlg;
	}
	public void setSrcFlg(String srcFlg) {
		this.srcFlg = srcFlg;
	}
	/**
	 * The getter and setter keep the field's spelling rcEncypt, so callers must use getRcEncypt
	 * and setRcEncypt.
	 */
	public String getRcEncypt() {
		return rcEncypt;
	}
	public void setRcEncypt(String rcEncypt) {
		this.rcEncypt = rcEncypt;
	}
	public String getRs() {
		return rs;
	}
	public void setRs(String rs) {
		this.rs = rs;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	
	
}
