/*
 * Holds one notice detail result by wrapping a NoticeDetailResultBean. Callers supply that bean
 * through the constructor or setInfo, not from parsed JSON.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

public class NoticeDetailInfoResultBean extends BaseBean<NoticeDetailInfoResultBean> {

    private static final long serialVersionUID = -5027814024538615065L;

    private NoticeDetailResultBean info;

    public NoticeDetailInfoResultBean(NoticeDetailResultBean info) {
        super();
        this.info = info;
    }

    public NoticeDetailResultBean getInfo() {
        return info;
    }

    public void setInfo(NoticeDetailResultBean info) {
        this.info = info;
    }

    /**
     * parseJSON only hands the object to setExceptionResult and returns this, so info keeps
     * whatever the constructor or setter gave it.
     */
    @Override
    public NoticeDetailInfoResultBean parseJSON(JSONObject jsonO) {
        this.setExceptionResult(jsonO);
        return this;
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }

    @Override
    public String toString() {
        return "NoticeDetailInfoResultBean [info=" + info + "]";
    }

}
