/*
 * Reads eight basic parameter strings from the top-level response after the base class handles the
 * error fields. They include the serial number, registered name, nation and business details.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * 请求查询基本参数信息
 *
 */
public class FindParameterResultBean extends BaseBean<FindParameterResultBean> {

    private static final long serialVersionUID = 1L;

    // 流水号
    public String sqnum;

    //人行注册英文名
    public String fullname;

    //国家
    public String nation;

    //经商地
    public String jsadd;

    //经商地
    public String busadd;

    //经商名称
    public String busname;

    //SWIFIadd
    public String swifiadd;

    //hkadd
    public String hkadd;

    @Override
    public FindParameterResultBean parseJSON(JSONObject obj) {
        super.setExceptionResult(obj);

        // The read order differs from the declaration order, but that does not matter: each
        // optString call is independent and gives "" for an absent key.
        sqnum = obj.optString("sqnum");
        swifiadd = obj.optString("swifiadd");
        hkadd = obj.optString("hkadd");
        busname = obj.optString("busname");
        fullname = obj.optString("fullname");
        busadd = obj.optString("busadd");
        nation = obj.optString("nation");
        jsadd = obj.optString("jsadd");

        return this;
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }

}
