/*
 * Holds an amount, a currency and a filler string, readable through public fields or accessors.
 */
package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

public class SearchQuotaReqBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String lmtamt;
	public String currency;
	public String filler;

	public String getLmtamt() {
		return lmtamt;
	}

	public void setLmtamt(String lmtamt) {
		this.lmtamt = lmtamt;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getFiller() {
		return filler;
	}

	public void setFiller(String filler) {
		this.filler = filler;
	}

	/**
	 * The only constructor, so an instance cannot be built without all three values; the values
	 * are stored as given, nulls included.
	 */
	public SearchQuotaReqBean(String lmtamt, String currency, String filler) {
		this.lmtamt = lmtamt;
		this.currency = currency;
		this.filler = filler;
	}
}
