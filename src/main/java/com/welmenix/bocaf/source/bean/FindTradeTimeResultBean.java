/*
 * Holds a system name and its trade start and end times, with a getter and setter for each.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * 交易时间查询接口返回bean
 *
 */
public class FindTradeTimeResultBean extends BaseBean<FindTradeTimeResultBean> {
    private static final long serialVersionUID = -623091441181439663L;

    public String tradeName;// 系统名称
    public String tradeStartTime;//开始时间
    public String tradeEndTime;//结束时间

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public String getTradeStartTime() {
        return tradeStartTime;
    }

    public void setTradeStartTime(String tradeStartTime) {
        this.tradeStartTime = tradeStartTime;
    }

    public String getTradeEndTime() {
        return tradeEndTime;
    }

    public void setTradeEndTime(String tradeEndTime) {
        this.tradeEndTime = tradeEndTime;
    }


    @Override
    public FindTradeTimeResultBean parseJSON(JSONObject obj) {
        // Unlike the other response beans here, parseJSON skips setExceptionResult and copies
        // msgcde and rtnmsg itself, so an absent error code leaves msgcde as an empty string. None
        // of these optString reads throws for absent keys, so there is no try block.
        tradeName = obj.optString("tradeName");
        tradeStartTime = obj.optString("tradeStartTime");
        tradeEndTime = obj.optString("tradeEndTime");
        msgcde = obj.optString("msgcde");
        rtnmsg = obj.optString("rtnmsg");
        return this;
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }
}
