/*
 * Declares the model-side network calls for the coupon list screen: looking up user info, querying
 * a coupon list and deleting a coupon, each reporting back through a
 * BOCNewAsyncTask.ResponseCallBack.
 */
package com.welmenix.bocaf.source.mvp.model;

import android.app.Activity;

import com.welmenix.bocaf.source.bean.privilege.FindCouponListReqBean;
import com.welmenix.bocaf.source.net.BOCNewAsyncTask;

public interface IYhqListShowModel {
    // 网络请求接口
    public void getUserInfo(Activity mActivity, BOCNewAsyncTask.ResponseCallBack callBack);

    public void getCouponList(Activity mActivity, FindCouponListReqBean regbean,
                              BOCNewAsyncTask.ResponseCallBack callBack);

    // 删除优惠券
    public void deleteCoupon(Activity mActivity, String couponId, String status,
                             BOCNewAsyncTask.ResponseCallBack callBack);
}
