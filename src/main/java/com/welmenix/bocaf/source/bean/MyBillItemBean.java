/*
 * Holds one bill date name with a getter and setter. parseJSON only passes the object to the base
 * class setExceptionResult, so bill is set only through setBill or the public field.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

public class MyBillItemBean extends BaseBean<MyBillItemBean>{
    private static final long serialVersionUID = -528921323847480991L;

    public String bill;//账单日期名

    public String getBill() {
        return bill;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    @Override
    public MyBillItemBean parseJSON(JSONObject obj) {
        super.setExceptionResult(obj);

        return this;
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }
}
