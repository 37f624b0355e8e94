/*
 * Holds the newer form of a sale limit query result as eleven flat strings. They cover annual and
 * remaining USD amounts, today's cash, customer name and type code, type status, and the date, end
 * date, reason, code and sign status values.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

public class SaleLimitQueryResultBeanNew extends
        BaseBean<SaleLimitQueryResultBeanNew> {

    private static final long serialVersionUID = 1L;
    
    public String annAmtusd;
    public String annremAmtusd;
    public String todayCashusd;
    public String custName;
    public String custTypeCode;
    public String typeStatus;
    public String pubDate;//零售日期
    public String endDate;//截止日期
    public String pubReason;//原因
    public String pubCode;//状态
    public String signStatus;//sign标志位 Y 登记  B 补登记 N未申请
    
    @Override
    public SaleLimitQueryResultBeanNew parseJSON(JSONObject jsonO) {

        // setExceptionResult runs before the fields are copied. Every one of the eleven keys is
        // read with optString, so a missing key never fails here and simply gives an empty string.
        // signStatus is then one of the letters listed in its field comment, or empty.
        this.setExceptionResult(jsonO);

        try {
        	this.annAmtusd = jsonO.optString("annAmtusd");
        	this.annremAmtusd = jsonO.optString("annremAmtusd");
        	this.todayCashusd = jsonO.optString("todayCashusd");
        	this.custName = jsonO.optString("custName");
        	this.custTypeCode = jsonO.optString("custTypeCode");
        	this.typeStatus = jsonO.optString("typeStatus");
        	this.pubDate = jsonO.optString("pubDate");
        	this.endDate = jsonO.optString("endDate");
        	this.pubReason = jsonO.optString("pubReason");
        	this.pubCode = jsonO.optString("pubCode");
        	this.signStatus = jsonO.optString("signStatus");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
    @Override
    public JSONObject toJSON() {
        return null;
    }

}
