/*
 * Holds a quota search result: customer number, name and type, totals with currency and type,
 * three further amounts, filler, and transaction status and info.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

public class SearchQuotaResultBean
        extends BaseBean<SearchQuotaResultBean> {

    public static final long serialVersionUID = 1L;

    public String             cusNo;
    public String             cusName;
    public String             cusType;
    public String             totalAmt;
    public String             totalCurrency;
    public String             totalType;
    public String             totalAmt1;
    public String             totalAmt2;
    public String             totalAmt3;
    public String             zsCurrency;
    public String             filler;
    public String             tranStatus;
    public String             tranInfo;

    @Override
    public SearchQuotaResultBean parseJSON(JSONObject jsonO) {
        // setExceptionResult runs before setFieldValue, and whatever setFieldValue returns becomes
        // this method's result.
        this.setExceptionResult(jsonO);
        return setFieldValue(this, jsonO);
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }

}
