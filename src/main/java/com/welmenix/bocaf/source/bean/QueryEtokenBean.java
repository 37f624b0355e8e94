/*
 * Holds the e-token number returned by an electronic signature query.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * 电子签名实体
 */
public class QueryEtokenBean extends BaseBean<QueryEtokenBean> {

    private static final long serialVersionUID = -873274037156123873L;

    public String etokenno;

    /**
     * setExceptionResult runs before etokenno is read; a missing key leaves etokenno as an empty
     * string.
     */
    @Override
    public QueryEtokenBean parseJSON(JSONObject jsonO) {

        this.setExceptionResult(jsonO);

        this.etokenno = jsonO.optString("etokenno");

        return this;
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }

}
