/*
 * Holds one card from a user's card list parsed from JSON, plus two values the app sets itself:
 * the reserved mobile number and whether the card is selected in a list. parseJSON records any
 * error result through the base class, then copies nine string keys with optString, so absent keys
 * become empty strings. parseJSON leaves gsbkBgId, mobileNo and selected untouched. toString
 * prints the base-class form when msgcde is non-empty and lists the nine card fields otherwise.
 */
package com.welmenix.bocaf.source.bean;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 用户卡列表的一张卡（saplist 的一项）
 *
 */
public class AppFindUserInfoResultBean extends BaseBean<AppFindUserInfoResultBean> {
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
    /**
     * Not read from JSON; it stays 0 until a caller assigns it.
     */
    public int gsbkBgId;
    private String mobileNo;// 预留手机号, set by the screens
    private boolean selected;// 列表中选中

    @Override
    public AppFindUserInfoResultBean parseJSON(JSONObject obj) {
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

    public String getAccno() {
        return accno;
    }

    public void setAccno(String accno) {
        this.accno = accno;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getLmtamt() {
        return lmtamt;
    }

    public String getTime() {
        return time;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }

    @Override
    public String toString() {
        // Error replies print through the base class.
        if (!TextUtils.isEmpty(msgcde))
            return super.toString();
        else
            return "AppFindUserInfoResultBean [userid=" + userid + ", accno=" + accno + ", alias=" + alias + ", trntyp="
                    + trntyp + ", lmtamt=" + lmtamt + ", time=" + time + ", ifncal=" + ifncal + ", probank=" + probank
                    + ", accdef=" + accdef + "]";
    }
}
