/*
 * Loads the user's information in the background through netLib.queryUserInfo, ignoring the task's
 * arguments, and reports on the UI thread under request code 10026. The inherited exception field
 * carries failure from doInBackground to onPostExecute. onPostExecute first runs the base class
 * handler, then picks callBack.failed, callBack.success or a query-failure alert.
 */
package com.welmenix.bocaf.source.privilege.module;

import android.app.Activity;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.privilege.UserInfoBean;
import com.welmenix.bocaf.source.net.BOCNewAsyncTask;
import com.welmenix.bocaf.source.utils.StringUtil;

public class QueryUserInfoAsyncTask extends
        BOCNewAsyncTask<String, Void, UserInfoBean> {
    public QueryUserInfoAsyncTask(Activity activity, boolean isHaveDialog,
            boolean dialogIsCancelable, ResponseCallBack responseCallBack) {
        super(activity, isHaveDialog, dialogIsCancelable);
        setCallBack(responseCallBack);
    }

    @Override
    protected UserInfoBean doInBackground(String... params) {
        UserInfoBean result = null;
        try {
            result = netLib.queryUserInfo();
            // A non-empty return message turns the call into a failure and is passed with its code
            // to reLogin.
            if (result != null
                    && !StringUtil.isEmpty((result.getRtnmsg()))) {
                exception = result.getRtnmsg();
                reLogin(result.getMsgcde(), exception, mActivity);
            }
        } catch (Exception e) {
            exception = mActivity.getResources().getString(R.string.net_exception);
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPostExecute(UserInfoBean result) {
        // The base class's post-execute work runs before any callback below.
        super.onPostExecute(result);
        // Unlike the other tasks, an empty exception string counts as no error, so only a
        // non-empty message takes the failure path.
        if (!StringUtil.isNullOrEmpty(exception)) {
            // 后台接口返回失败
            dismissDialog();
            if (callBack != null)
                callBack.failed(10026, "");
        } else {
            // 后台接口返回成功
            if (result != null) {
                // 处理service的请求返回值
                if (callBack != null)
                    callBack.success(10026, result);
            } else {
                // Reached when the call returned nothing and set no message.
                dismissDialog();
                alertDialog(
                        mActivity,
                        mActivity.getResources().getString(
                                R.string.string_query_fail));
            }
        }
    }
}
