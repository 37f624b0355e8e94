/*
 * Callbacks the coupon screen implements to receive results: one success and one failure method
 * each for user info, the coupon list query and coupon deletion, with failures carrying a message
 * string.
 */
package com.welmenix.bocaf.source.mvp.view;

import com.welmenix.bocaf.source.bean.privilege.DeleteCouponResultBean;
import com.welmenix.bocaf.source.bean.privilege.FindCouponListResultBean;
import com.welmenix.bocaf.source.bean.privilege.UserInfoBean;

public interface IYhqListShowView {

    public void getUserInfoSuccess(UserInfoBean bean);// 获取用户信息

    public void getUserInfoFailed(String errorMessage);

    public void findCouponListSuccess(FindCouponListResultBean resultBean);// 查询优惠券

    public void findCouponListFailed(String errorMessage);

    public void deleteCouponSuccess(DeleteCouponResultBean resultBean);// 删除优惠券

    public void deleteCouponFailed(String errorMessage);

}
