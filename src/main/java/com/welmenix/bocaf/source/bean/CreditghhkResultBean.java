/*
 * Carries the result of repaying a credit card cash advance as five strings, which parseJSON reads
 * from the top-level response after the base class handles the error fields. toString falls back
 * to the base form whenever msgcde is non-empty, and otherwise lists all five values.
 */
package com.welmenix.bocaf.source.bean;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 贷记卡归还预借现金接口返回bean
 */
public class CreditghhkResultBean extends BaseBean<CreditghhkResultBean> {
    private static final long serialVersionUID = 3600366084767998696L;

    public String datestl;//清算日期
    public String datecap;//归还预借现金日期
    public String tracfee;// 交易手续费
    public String rescode;//返回码
    public String adiamount;// 应归还金额

    @Override
    public CreditghhkResultBean parseJSON(JSONObject obj) {
        super.setExceptionResult(obj);
        // Each key is read with optString, so a missing key leaves its field as an empty string
        // instead of throwing.
        try {
            datestl = obj.optString("datestl");
            datecap = obj.optString("datecap");
            tracfee = obj.optString("tracfee");
            rescode = obj.optString("rescode");
            adiamount = obj.optString("adiamount");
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
            return "CreditghhkResultBean [datestl=" + datestl + ", datecap=" + datecap + ", tracfee=" + tracfee
                    + ", rescode=" + rescode + ", adiamount=" + adiamount + "]";
    }

}
