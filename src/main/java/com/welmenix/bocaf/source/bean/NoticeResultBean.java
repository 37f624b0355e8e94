/*
 * Holds a page of notice results: a list of NoticeOneResultBean items plus a total size kept as
 * text. Both values come in through the constructor or the setters. Parsing a response passes it
 * only to setExceptionResult and reads neither value from it.
 */
package com.welmenix.bocaf.source.bean;

import java.util.ArrayList;

import org.json.JSONObject;

public class NoticeResultBean extends BaseBean<NoticeResultBean> {

    private static final long serialVersionUID = 888603376005159457L;

    /**
     * The list reference is stored as given, with no copy, so the caller and this bean share one
     * ArrayList.
     */
    private ArrayList<NoticeOneResultBean> list;

    /**
     * The total is kept as a string, and nothing here checks it against the list's size.
     */
    private String                         totalSize;

    @Override
    public String toString() {
        return "NoticeResultBean [list=" + list + ", totalSize=" + totalSize + "]";
    }

    public ArrayList<NoticeOneResultBean> getList() {
        return list;
    }

    public void setList(ArrayList<NoticeOneResultBean> list) {
        this.list = list;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Returns this, with list and totalSize untouched by the response.
     */
    @Override
    public NoticeResultBean parseJSON(JSONObject jsonO) {
        this.setExceptionResult(jsonO);
        return this;
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }

    public NoticeResultBean(ArrayList<NoticeOneResultBean> list, String totalSize) {
        super();
        this.list = list;
        this.totalSize = totalSize;
    }

}
