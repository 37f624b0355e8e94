/*
 * Serializable holder for one currency entry: currencyCName, currencyEName, currencyDrawableIds
 * and an isSelected flag.
 */
package com.welmenix.bocaf.source.bean;

import java.io.Serializable;

public class CurrencyBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String currencyCName;

	public String currencyEName;

	public int currencyDrawableIds;

	public boolean isSelected;

}
