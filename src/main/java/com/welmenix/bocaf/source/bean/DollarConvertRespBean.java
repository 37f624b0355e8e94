/*
 * Holds the converted RMB amount, the currency amount and the exchange rate, each defaulting to an
 * empty string.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 美元折合人民币金额查询
 */
public class DollarConvertRespBean extends BaseBean<DollarConvertRespBean> {

    private static final long serialVersionUID = 1L;

    public String amtRmb="";

    public String amtCur="";

    public String bankexRate="";

    @Override
    public DollarConvertRespBean parseJSON(JSONObject obj) {
        // A null object skips parsing and returns the bean with its empty defaults.
        if (null != obj) {
            // An error answer binds msgcde and rtnmsg, which the caller checks.
            super.setExceptionResult(obj);
            try {
                // getString throws at the first missing key, so later fields keep their ""
                // defaults while earlier ones keep their parsed values.
                this.amtRmb = obj.getString("amtRmb");
                this.amtCur = obj.getString("amtCur");
                this.bankexRate = obj.getString("bankexRate");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }

}
