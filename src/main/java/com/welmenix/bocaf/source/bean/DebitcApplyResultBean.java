/*
 * Holds the string fields of a card application response, from acceptance number and card number
 * to applicant details. parseJSON does no field reads of its own and returns whatever the base
 * class helper setFieldValue yields for this bean and the response object.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * 贷记卡申请接口返回bean
 *
 */
public class DebitcApplyResultBean extends BaseBean<DebitcApplyResultBean> {
    private static final long serialVersionUID = 1L;
    public String applyNo; // 受理编号
    public String creditCad;// 贷记卡卡号
    public String openEbank;// 是否为中银E行开立受理编号
    public String openMbank;// 是否为中银realtime开立
    public String firstName;// 中文名
    public String lastName;// 英文名
    public String openPbank;// 是否为中银存管行开立
    public String pbankType;// 存管行币种
    public String addrType;// 地址
    public String address;// 领卡网点
    public String authenType;// 业务权限
    public String job;//申请人职位
    public String zipCde;// 申请人邮政编码
    public String salary;// 申请人月收入
    public String sendDep; // 递送路由行
    public String phoneNum;//申请人手机号
    public String firstpName;//申请人中文姓名
    public String lastpName;//申请人英文姓名


    @Override
    public DebitcApplyResultBean parseJSON(JSONObject obj) {
        return setFieldValue(this, obj);
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }

}
