package com.welmenix.bocaf.source.bean;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 借记卡多币别余额查询接口返回bean
 *
 */
public class DebitMultiblanceResultBean extends BaseBean<DebitMultiblanceResultBean> {
    /**
     * gsbkBgId is not read from the reply and stays 0 unless set elsewhere.
     */
    private static final long serialVersionUID = 1L;
    public String userid;
    public String accno;
    public String alias;
    public String trntyp;
    public String lmtamt;
    public String time;
    public String ifncal;
    public String probank;
    public String accdef;
    public int gsbkBgId;

    @Override
    public DebitMultiblanceResultBean parseJSON(JSONObject obj) {
        // No try block here; obj must not be null or the optString calls throw.
        super.setExceptionResult(obj);

        userid = obj.optString("userid");
        accno = obj.optString("accno");
        alias = obj.optString("alias");
        trntyp = obj.optString("trntyp");
        lmtamt = obj.optString("lmtamt");
        time = obj.optString("time");
        ifncal = obj.optString("ifncal");
        probank = obj.optString("probank");
        accdef = obj.optString("accdef");
        return this;
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }

    @Override
    public String toString() {
        // Error replies print through the base class; the success text uses another bean's label.
        if (!TextUtils.isEmpty(msgcde))
            return super.toString();
        else
            return "AppFindUserInfoResultBean [userid=" + userid + ", accno=" + accno + ", alias=" + alias + ", trntyp="
                    + trntyp + ", lmtamt=" + lmtamt + ", time=" + time + ", ifncal=" + ifncal + ", probank=" + probank
                    + ", accdef=" + accdef + "]";
    }
}
