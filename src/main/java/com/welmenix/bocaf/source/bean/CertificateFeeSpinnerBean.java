/*
 * Pairs a fee type with its price as two Strings. The only constructor takes both, so every
 * instance starts with its values set, though the setters can still change them.
 */
package com.welmenix.bocaf.source.bean;

import java.io.Serializable;

/**
 * 缴费信息页面的Bean
 * 
 */
public class CertificateFeeSpinnerBean implements Serializable
{
	private static final long serialVersionUID = -7447131175723170683L;
	private String fee_type;
	private String fee_price;

	public String getFee_type() {
		return fee_type;
	}

	public void setFee_type(String fee_type) {
		this.fee_type = fee_type;
	}

	public String getFee_price() {
		return fee_price;
	}

	public void setFee_price(String fee_price) {
		this.fee_price = fee_price;
	}
	
	public CertificateFeeSpinnerBean(String fee_type, String fee_price) {
		this.fee_type = fee_type;
		this.fee_price = fee_price;
	}

	@Override
	public String toString() {
		return "CertificateFeeSpinnerBean [fee_type=" + fee_type
				+ ", fee_price=" + fee_price + "]";
	}
}
