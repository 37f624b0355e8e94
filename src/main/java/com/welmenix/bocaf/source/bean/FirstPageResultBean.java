/*
 * Reads one home page entry from an info value nested in the response: its id, image URL, link URL
 * and title.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页信息查询bean
 *
 */
public class FirstPageResultBean extends BaseBean<FirstPageResultBean> {
    private static final long serialVersionUID = -8257342252999865160L;

    public String id;
    public String imageUrl;// 图片url
    public String linkedUrl;// 链接url
    public String name;// 标题

    @Override
    public FirstPageResultBean parseJSON(JSONObject obj) {
        super.setExceptionResult(obj);
        try {
            // info is fetched as a string and parsed again, which works whether the server sends a
            // nested object or JSON text. When info is absent, the empty string fails to parse and
            // all four fields stay null.
            JSONObject info = new JSONObject(obj.optString("info"));
            id = info.optString("id");
            imageUrl = info.optString("imageUrl");
            linkedUrl = info.optString("linkedUrl");
            name = info.optString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }

    @Override
    public String toString() {
        return "FirstPageResultBean [id=" + id + ", ImageUrl=" + imageUrl + ", linkedUrl=" + linkedUrl + ", name="
                + name + "]";
    }
}
