/*
 * Holds sixteen public string fields for a query response, and leaves all parsing to the base
 * class helper setFieldValue instead of reading field by field.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

public class CurrentoneQueryResultBean extends BaseBean<CurrentoneQueryResultBean> {

    private static final long serialVersionUID = 1L;

    public String currency;
    public String holdvalue;
    public String subpro;
    public String seqno;
    public String product;
    public String inprocode;
    public String avlbal;
    public String volumeno;
    public String credencetyp;
    public String banlance;
    public String credenceno;
    public String status;
    public String subacctype;
    public String protype;
    public String bankno;
    public String credencesta;

    @Override
    public CurrentoneQueryResultBean parseJSON(JSONObject obj) {
        // The helper's return value is passed straight back, so callers get whatever setFieldValue
        // produces for this bean and object.
        return setFieldValue(this, obj);
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }

}
