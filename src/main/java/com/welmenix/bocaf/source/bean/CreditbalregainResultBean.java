/*
 * Holds the single result string of a credit card balance response, read after the base class
 * handles the error fields; toString prints the base form whenever msgcde is set.
 */
package com.welmenix.bocaf.source.bean;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 贷记卡余额查询接口返回bean
 */
public class CreditbalregainResultBean extends BaseBean<CreditbalregainResultBean> {
    private static final long serialVersionUID = 1L;

    public String result;

    @Override
    public CreditbalregainResultBean parseJSON(JSONObject obj) {
        super.setExceptionResult(obj);
        try {
            // optString gives an empty string when the key is absent, so result is empty rather
            // than null.
            result = obj.optString("result");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }

    @Override
    public String toString() {
        if (!TextUtils.isEmpty(msgcde))
            return super.toString();
        else
            return "CreditbalregainResultBean [result=" + result + "]";
    }
}
