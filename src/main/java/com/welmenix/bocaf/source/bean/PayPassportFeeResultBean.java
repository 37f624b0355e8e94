/*
 * Carries the result of a passport fee payment as six public strings filled from a JSON response.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

public class PayPassportFeeResultBean extends BaseBean<PayPassportFeeResultBean> {

    private static final long serialVersionUID = 3588020828247009837L;

    public String             tranNo;
    public String             patialAccNo;
    public String             feeAmount;
    public String             psvrCode;
    public String             passportUserCode;
    public String             passportTranNo;

    /**
     * Copies each field from the key of the same name; a missing key gives an empty string rather
     * than null. Unlike most sibling beans, it does not call setExceptionResult first.
     */
    @Override
    public PayPassportFeeResultBean parseJSON(JSONObject jsonO) {
        tranNo = jsonO.optString("tranNo");
        patialAccNo = jsonO.optString("patialAccNo");
        feeAmount = jsonO.optString("feeAmount");
        psvrCode = jsonO.optString("psvrCode");
        passportUserCode = jsonO.optString("passportUserCode");
        passportTranNo = jsonO.optString("passportTranNo");
        return this;
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }

}
