/*
 * Holds the start and end time strings of a deal date response, read with optString after the base
 * class handles the error fields; missing keys leave empty strings.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

public class DealDateResultBean extends BaseBean<DealDateResultBean> {
    private static final long serialVersionUID = 1L;

    public String startTime;
    public String endTime;

    @Override
    public DealDateResultBean parseJSON(JSONObject obj) {
        super.setExceptionResult(obj);
        try {
            startTime = obj.optString("startTime");
            endTime = obj.optString("endTime");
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
