/*
 * Holds the phoneNo of a send-code response, filled by setFieldValue.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

public class SendCodeResultBean extends BaseBean<SendCodeResultBean> {

    private static final long serialVersionUID = 6559465377925911544L;

    public String             phoneNo;

    /**
     * Skips setExceptionResult and returns whatever setFieldValue returns.
     */
    @Override
    public SendCodeResultBean parseJSON(JSONObject jsonO) {
        return super.setFieldValue(this, jsonO);
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }

}
