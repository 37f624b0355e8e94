/*
 * Holds one postal address from a response, with id, three address lines, country, phone, post
 * code and type all kept as public strings.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

public class PostAddrResultBean extends BaseBean<PostAddrResultBean> {

    private static final long serialVersionUID = 1L;

    public String             addressId;
    public String             addressLine1;
    public String             addressLine2;
    public String             addressLine3;
    public String             country;
    public String             phone;
    public String             postCode;
    public String             addressType;

    /**
     * setExceptionResult runs first. Then each address field is copied from the key of the same
     * name, and an absent key yields an empty string, so callers test for emptiness rather than
     * null.
     */
    @Override
    public PostAddrResultBean parseJSON(JSONObject jsonO) {
        this.setExceptionResult(jsonO);
        addressId = jsonO.optString("addressId");
        addressLine1 = jsonO.optString("addressLine1");
        addressLine2 = jsonO.optString("addressLine2");
        addressLine3 = jsonO.optString("addressLine3");
        country = jsonO.optString("country");
        phone = jsonO.optString("phone");
        postCode = jsonO.optString("postCode");
        addressType = jsonO.optString("addressType");

        return this;
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }

}
