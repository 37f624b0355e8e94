/*
 * Holds the settings of a revoke-activity switch: the control flag, card number, currency code and
 * merchant, all as strings.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * 撤销活动开关实体
 */
public class PreferentialSwitchBean extends BaseBean<PreferentialSwitchBean> {

    private static final long serialVersionUID = 1L;

    public String             flag;                   // 活动开关控制参数
    public String             cardbin;                // 卡号
    public String             curcode;                // 货币代码
    public String             prvorgid;               // 优惠商户

    /**
     * Delegates all field filling to the base class's setFieldValue and, unlike most sibling
     * beans, does not call setExceptionResult.
     */
    @Override
    public PreferentialSwitchBean parseJSON(JSONObject jsonO) {
        super.setFieldValue(this, jsonO);
        return this;
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }

}
