/*
 * Parses a debit card multi-currency balance response into a record count and a list of
 * DebitMutilCurrencyItemBean. parseJSON uses record_count to choose between two paths: it builds
 * the list from saplist, or, when there are no records, it sets a local message code and text
 * through setMsgcde and setRtnmsg.
 */
package com.welmenix.bocaf.source.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 借记卡多币别余额查询接口返回bean
 *
 */
public class DebitMutilCurrencyResultBean extends BaseBean<DebitMutilCurrencyResultBean> {
    private static final long serialVersionUID = 1L;

    // 记录集个数
    public String record_count;
    // 定位信息
    public String endinfo;
    // 子信息
    public ArrayList<DebitMutilCurrencyItemBean> saplist;

    public String getRecord_count() {
        return record_count;
    }

    public void setRecord_count(String record_count) {
        this.record_count = record_count;
    }

    public String getEndinfo() {
        return endinfo;
    }

    public void setEndinfo(String endinfo) {
        this.endinfo = endinfo;
    }

    public ArrayList<DebitMutilCurrencyItemBean> getSplist() {
        return saplist;
    }

    public void setSplist(ArrayList<DebitMutilCurrencyItemBean> saplist) {
        this.saplist = saplist;
    }

    @Override
    public DebitMutilCurrencyResultBean parseJSON(JSONObject obj) {
        super.setExceptionResult(obj);
        try {
            record_count = obj.optString("record_count");
            // 有记录时再解析，否则不解析
            if (Integer.valueOf(record_count) > 0) {
                JSONArray array = obj.optJSONArray("saplist");
                if (array != null) {
                    // 初始化余额列表
                    saplist = new ArrayList<DebitMutilCurrencyItemBean>();
                    DebitMutilCurrencyItemBean bean;
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject mObj = array.optJSONObject(i);
                        if (mObj != null) {
                            bean = new DebitMutilCurrencyItemBean();
                            saplist.add(bean.parseJSON(mObj));
                        }
                    }
                }
            } else
            // 无记录时，设置提示信息
            {
                setMsgcde("draneza011");
                setRtnmsg("暂无余额相关信息");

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

    @Override
    public String toString() {
        return "DebitMutilCurrencyResultBean [record_count=" + record_count + ", endinfo=" + endinfo + ", saplist="
                + saplist + "]";
    }
}
