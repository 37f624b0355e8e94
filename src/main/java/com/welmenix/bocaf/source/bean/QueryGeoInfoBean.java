/*
 * Parses a branch-location query response into a record count and a list of
 * QueryGeoInfoItemResultBean entries, each entry parsed by its own fresh bean.
 */
package com.welmenix.bocaf.source.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QueryGeoInfoBean extends BaseBean<QueryGeoInfoBean> {

    private static final long                         serialVersionUID = 1L;

    /**
     * The record count as the response gives it, kept as text and never compared with saplist's
     * size.
     */
    public String                                     rcdcnt;
    /**
     * Created along with the bean and only ever appended to, so calling parseJSON twice on one
     * instance accumulates entries from both calls.
     */
    public List<QueryGeoInfoItemResultBean> saplist          = new ArrayList<QueryGeoInfoItemResultBean>();

    @Override
    public QueryGeoInfoBean parseJSON(JSONObject jsonO) {
        this.setExceptionResult(jsonO);
        this.rcdcnt = jsonO.optString("rcdcnt");
        JSONArray jList = null;
        try {
            // optJSONArray returns null when the key is absent or not an array, in which case
            // saplist stays empty rather than null.
            jList = jsonO.optJSONArray("spalist");
            if (jList != null) {
                for (int i = 0; i < jList.length(); i++) {
                    // optJSONObject returns null for elements that are not JSON objects, and those
                    // are skipped, so saplist can be shorter than the array.
                    JSONObject sapL = jList.optJSONObject(i);
                    if (sapL != null) {
                        QueryGeoInfoItemResultBean bean = new QueryGeoInfoItemResultBean();
                        saplist.add(bean.parseJSON(sapL));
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
