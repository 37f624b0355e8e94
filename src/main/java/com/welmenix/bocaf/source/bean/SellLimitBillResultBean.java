package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

public class SellLimitBillResultBean extends
        BaseBean<SellLimitBillResultBean> {

    private static final long serialVersionUID = 1L;
	public String eqdollar;
	public String bankRate;
	public String eqrmb;
	public String safeWater;//流水号
	public String realRate;
	public String remUsd;
	public String bancsDate;
	public String bancsTrcno;
	public String privilegeAmount;
	
    @Override
    public SellLimitBillResultBean parseJSON(JSONObject jsonO) {

        // A missing amount or rate comes back as an empty string, so check before any numeric
        // parse.
        this.setExceptionResult(jsonO);

        try {
            this.eqdollar = jsonO.optString("eqdollar");
            this.bankRate = jsonO.optString("bankRate");
            this.eqrmb = jsonO.optString("eqrmb");
            this.safeWater = jsonO.optString("safeWater");
            this.realRate = jsonO.optString("realRate");
            this.remUsd = jsonO.optString("remUsd");
            this.bancsDate = jsonO.optString("bancsDate");
            this.bancsTrcno = jsonO.optString("bancsTrcno");
            this.privilegeAmount = jsonO.optString("privilegeAmount");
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
