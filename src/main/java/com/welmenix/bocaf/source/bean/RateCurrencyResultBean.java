/*
 * Parses an exchange-rate response into a result code and a list of RateCurrencyItemBean rows.
 * Each row is delegated to a fresh RateCurrencyItemBean's parseJSON.
 */
package com.welmenix.bocaf.source.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RateCurrencyResultBean extends BaseBean<RateCurrencyResultBean> {

    private static final long serialVersionUID = 6266473765886196671L;

    public String             results;
    /**
     * Stays null when the response has no rows array, so callers must check for null as well as
     * for an empty list.
     */
    public ArrayList<RateCurrencyItemBean> saplist;

    @Override
    public RateCurrencyResultBean parseJSON(JSONObject jsonO) {

        this.setExceptionResult(jsonO);
        try {
            this.results = jsonO.optString("results");
            JSONArray jlist = jsonO.optJSONArray("rows");
            if (jlist != null) {
            	// A new list is made on each parse that finds the array, replacing any earlier
            	// list instead of adding to it.
            	saplist = new ArrayList<RateCurrencyItemBean>();
                int len = jlist.length();
                for (int i = 0; i < len; i++) {
                	// Elements that are not JSON objects come back null and are skipped.
                	JSONObject sap = jlist.optJSONObject(i);
                    if (sap != null) {
                    	RateCurrencyItemBean bean = new RateCurrencyItemBean();
                        saplist.add(bean.parseJSON(sap));
                    }
                }
            }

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
