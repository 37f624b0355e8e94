/*
 * Implements the coupon model by starting one async task per request and handing the caller's
 * callback to that task. Each method keeps its latest task in a field and cancels the previous
 * task of the same kind before starting a new one, so a repeated call supersedes any earlier
 * request of that kind. The three fields are independent, so a user info lookup, a list query and
 * a delete can all be in flight at once.
 */
package com.welmenix.bocaf.source.mvp.model;

import android.app.Activity;

import com.welmenix.bocaf.source.bean.privilege.FindCouponListReqBean;
import com.welmenix.bocaf.source.net.BOCNewAsyncTask;
import com.welmenix.bocaf.source.privilege.module.DeleteCouponAsyncTask;
import com.welmenix.bocaf.source.privilege.module.FindCouponListAsyncTask;
import com.welmenix.bocaf.source.privilege.module.QueryUserInfoAsyncTask;

public class YhqListShowModel implements IYhqListShowModel {

    // 查询用户信息
    private QueryUserInfoAsyncTask queryUserInfoAsyncTask;

    private FindCouponListAsyncTask findCouponListAsyncTask;

    private DeleteCouponAsyncTask deleteCouponAsyncTask;

    @Override
    public void getUserInfo(Activity mActivity, BOCNewAsyncTask.ResponseCallBack callBack) {
        // Under AsyncTask rules a cancelled task runs onCancelled instead of onPostExecute, so the
        // superseded request does not finish through the normal post-execute path.
        if (queryUserInfoAsyncTask != null) {
            queryUserInfoAsyncTask.cancel(true);
        }
        queryUserInfoAsyncTask = new QueryUserInfoAsyncTask(mActivity, false, false, callBack);
        queryUserInfoAsyncTask.execute();
    }

    @Override
    public void getCouponList(Activity mActivity, FindCouponListReqBean regbean,
                              BOCNewAsyncTask.ResponseCallBack callBack) {
        if (findCouponListAsyncTask != null) {
            findCouponListAsyncTask.cancel(true);
        }
        findCouponListAsyncTask = new FindCouponListAsyncTask(mActivity, false, false, callBack);
        // The request bean is passed as the single execute parameter to the task's background
        // work.
        findCouponListAsyncTask.execute(regbean);
    }

    @Override
    public void deleteCoupon(Activity mActivity, String couponId, String status,
                             BOCNewAsyncTask.ResponseCallBack callBack) {
        if (deleteCouponAsyncTask != null) {
            deleteCouponAsyncTask.cancel(true);
        }
        deleteCouponAsyncTask = new DeleteCouponAsyncTask(mActivity, false, false, callBack);
        // The coupon id and status are passed as two positional execute parameters, in that order.
        deleteCouponAsyncTask.execute(couponId, status);

    }

}
