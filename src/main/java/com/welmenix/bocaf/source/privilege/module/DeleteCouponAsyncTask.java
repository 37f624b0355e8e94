/*
 * Deletes a coupon in the background through netLib.deleteCoupon, passing the first two string
 * arguments. It reports back on the UI thread with request code 10016. doInBackground records any
 * failure in the inherited exception field. onPostExecute reads that field to choose between
 * callBack.failed, callBack.success and a query-failure alert.
 */
package com.welmenix.bocaf.source.privilege.module;

import android.app.Activity;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.privilege.DeleteCouponResultBean;
import com.welmenix.bocaf.source.net.BOCNewAsyncTask;
import com.welmenix.bocaf.source.utils.StringUtil;

public class DeleteCouponAsyncTask extends
		BOCNewAsyncTask<String, Void, DeleteCouponResultBean> {
	public DeleteCouponAsyncTask(Activity activity, boolean isHaveDialog,
			boolean dialogIsCancelable, ResponseCallBack responseCallBack) {
		super(activity, isHaveDialog, dialogIsCancelable);
		setCallBack(responseCallBack);
	}

	@Override
	protected DeleteCouponResultBean doInBackground(String... params) {
		DeleteCouponResultBean result = null;
		try {
			// Fewer than two arguments throws here and falls into the catch, so it is reported as
			// a network error.
			result = netLib.deleteCoupon(params[0],params[1]);
			// Any non-empty return message counts as a failure, even with a non-null result; the
			// message and its code are passed to reLogin.
			if (result != null && !StringUtil.isEmpty((result.getRtnmsg()))) {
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
	protected void onPostExecute(DeleteCouponResultBean result) {
		if (exception != null) {
			// 后台接口返回失败
			dismissDialog();
			if (callBack != null) {
				// The failure text is not passed on: the callback gets an empty string while the
				// text stays in exception.
				callBack.failed(10016, "");
			}
		} else {
			if (result != null) {
				// 后台接口返回成功
				// 处理service的请求返回值
				if (callBack != null) {
					callBack.success(10016, result);
				}
			} else {
				// 后台接口返回失败
				dismissDialog();
				alertDialog(
						mActivity,
						mActivity.getResources().getString(
								R.string.string_query_fail));
			}
		}
	}

}
