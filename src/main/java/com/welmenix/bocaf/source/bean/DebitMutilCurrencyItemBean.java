/*
 * One currency entry of a multi-currency debit balance result: sub-account type, currency, balance
 * and available balance, each with a getter and setter. DebitMutilCurrencyResultBean creates one
 * of these for each object in saplist and calls parseJSON on it. parseJSON reads the four keys
 * with optString after the base class processes the same object.
 */
package com.welmenix.bocaf.source.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 多币别余额查询的子结果bean
 *
 */
public class DebitMutilCurrencyItemBean extends BaseBean<DebitMutilCurrencyItemBean> implements Serializable {

    private static final long serialVersionUID = -7453991614445129931L;

    // 虚户类型
    public String subacctype;
    // 币种
    public String currency;
    // 余额
    public String balance;
    // 可用余额
    public String avaibalance;

    public String getSubacctype() {
        return subacctype;
    }

    public void setSubacctype(String subacctype) {
        this.subacctype = subacctype;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getAvaibalance() {
        return avaibalance;
    }

    public void setAvaibalance(String avaibalance) {
        this.avaibalance = avaibalance;
    }

    /**
     * Prints the four data fields and none of the base error fields.
     */
    @Override
    public String toString() {
        return "DebitMutilCurrencyItemBean [subacctype=" + subacctype + ", currency=" + currency + ", balance="
                + balance + ", avaibalance=" + avaibalance + "]";
    }

    @Override
    public DebitMutilCurrencyItemBean parseJSON(JSONObject obj) {
        // There is no try block here, because optString does not throw for absent keys; each
        // missing key gives an empty string.
        super.setExceptionResult(obj);

        subacctype = obj.optString("subacctype");
        currency = obj.optString("currency");
        balance = obj.optString("balance");
        avaibalance = obj.optString("avaibalance");
        return this;
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }
}
