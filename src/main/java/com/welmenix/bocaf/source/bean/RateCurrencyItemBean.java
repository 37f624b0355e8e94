/*
 * Holds one currency's row from an exchange-rate response: the code, the name and five rates, all
 * kept as strings. parseJSON fills every field from the key of the same name. Getters and setters
 * exist for all fields except crrncyname, which is reached only through its public field.
 */
package com.welmenix.bocaf.source.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class RateCurrencyItemBean extends BaseBean<RateCurrencyItemBean>
        implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The rates stay as the strings received, so any arithmetic needs parsing by the caller, and
     * an empty string marks a missing key.
     */
    public String             crrncy;
    public String             crrncyname;
    public String             bbuyrt;
    public String             bsalrt;
    public String             mrate;
    public String             hbuyrt;
    public String             hsalrt;

    public String getCrrncy() {
        return crrncy;
    }

    public void setCrrncy(String crrncy) {
        this.crrncy = crrncy;
    }

    public String getBbuyrt() {
        return bbuyrt;
    }

    public void setBbuyrt(String bbuyrt) {
        this.bbuyrt = bbuyrt;
    }

    public String getBsalrt() {
        return bsalrt;
    }

    public void setBsalrt(String bsalrt) {
        this.bsalrt = bsalrt;
    }

    public String getMrate() {
        return mrate;
    }

    public void setMrate(String mrate) {
        this.mrate = mrate;
    }

    public String getHbuyrt() {
        return hbuyrt;
    }

    public void setHbuyrt(String hbuyrt) {
        this.hbuyrt = hbuyrt;
    }

    public String getHsalrt() {
        return hsalrt;
    }

    public void setHsalrt(String hsalrt) {
        this.hsalrt = hsalrt;
    }

    /**
     * setExceptionResult runs first. Each of the seven keys is then copied, and an absent key
     * gives an empty string.
     */
    @Override
    public RateCurrencyItemBean parseJSON(JSONObject jsonO) {
        this.setExceptionResult(jsonO);
        this.crrncy = jsonO.optString("crrncy");
        this.crrncyname = jsonO.optString("crrncyname");
        this.bbuyrt = jsonO.optString("bbuyrt");
        this.bsalrt = jsonO.optString("bsalrt");
        this.mrate = jsonO.optString("mrate");
        this.hbuyrt = jsonO.optString("hbuyrt");
        this.hsalrt = jsonO.optString("hsalrt");
        return this;
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }
}
