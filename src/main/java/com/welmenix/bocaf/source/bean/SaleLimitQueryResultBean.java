/*
 * Holds a sale limit query result. It carries toted and overMount, plus data and randata, two
 * packed strings whose parts callers split themselves at the separators the field comments
 * describe.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

public class SaleLimitQueryResultBean extends
        BaseBean<SaleLimitQueryResultBean> {

    private static final long serialVersionUID = 1L;
    
    public String toted;
    public String overMount;
    public String data;//','前是个人额度，个人创汇为sapinfo,非个人为空 ','后非个人额度，非个人创汇为sapinfo，个人创汇为空
    public String randata;//'-'前是非个人额度，非个人创汇为sapinfo，个人创汇为空 '-'后非个人额度，非个人创汇为空
                        //null代表没有
    
    @Override
    public SaleLimitQueryResultBean parseJSON(JSONObject jsonO) {

        // setExceptionResult runs first. All four values are then copied as strings, with absent
        // keys becoming empty strings, so data and randata arrive unsplit.
        this.setExceptionResult(jsonO);

        try {
            this.toted = jsonO.optString("toted");
            this.overMount = jsonO.optString("overMount");
            this.data = jsonO.optString("data");
            this.randata = jsonO.optString("randata");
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
