/*
 * Carries a cash-advance repayment query result as seven strings, each read by parseJSON from the
 * top-level response after the base class handles the error fields. Amounts, rate and currency
 * stay as the server's text, and nothing here converts or checks them. toString always lists these
 * seven fields, even when an error code is set.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * 贷记卡归还预借现金查询接口返回bean
 *
 */
public class CreditghhkqueryResultBean extends BaseBean<CreditghhkqueryResultBean> {
    private static final long serialVersionUID = -2534802204906104649L;

    public String lastHuanKuanDate;// 上次归还预借现金日期
    public String minAmount;// 最低还款金额
    public String nonRmbAmount;// 外币卡预借现金总额
    public String rmbAmount;// 人民币卡预借现金总额
    public String currentMoney;// 当前金额
    public String transRate;// 现金汇率值
    public String coinType;// 外币卡币种

    @Override
    public CreditghhkqueryResultBean parseJSON(JSONObject obj) {
        super.setExceptionResult(obj);
        // optString returns an empty string for any absent key, so a partial response fills what
        // it can and leaves the rest empty.
        try {
            lastHuanKuanDate = obj.optString("lastHuanKuanDate");
            minAmount = obj.optString("minAmount");
            nonRmbAmount = obj.optString("nonRmbAmount");
            rmbAmount = obj.optString("rmbAmount");
            currentMoney = obj.optString("currentMoney");
            transRate = obj.optString("transRate");
            coinType = obj.optString("coinType");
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
        return "CreditghhkqueryResultBean [lastHuanKuanDate=" + lastHuanKuanDate + ", minAmount=" + minAmount
                + ", nonRmbAmount=" + nonRmbAmount + ", rmbAmount=" + rmbAmount + ", currentMoney=" + currentMoney
                + ", transRate=" + transRate + ", coinType=" + coinType + "]";
    }
}
