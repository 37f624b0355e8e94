/*
 * Requests a coupon in the background using the first string argument and passes the outcome to
 * the callback under code 10018. Unlike the other coupon tasks, success here also requires the
 * result's tranStatus to equal "0000000". A result with any other status, or no result, gets the
 * query-failure alert instead of a callback.
 */
package com.welmenix.bocaf.source.privilege.module;

import android.app.Activity;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.privilege.GetCouponResultBean;
import com.welmenix.bocaf.source.net.BOCNewAsyncTask;
import com.welmenix.bocaf.source.utils.StringUtil;

public class GetCouponAsyncTask extends
		BOCNewAsyncTask<String, Void, GetCouponResultBean> {

	public GetCouponAsyncTask(Activity activity, boolean isHaveDialog,
			boolean dialogIsCancelable, ResponseCallBack responseCallBack) {
		super(activity, isHaveDialog, dialogIsCancelable);
		setCallBack(responseCallBack);
	}

	@Override
	protected GetCouponResultBean doInBackground(String... param) {
		GetCouponResultBean result = null;
		try {
			// An empty argument array throws here and is reported as a network error by the catch.
			result = netLib.getCoupon(param[0]);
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
	protected void onPostExecute(GetCouponResultBean result) {
		// Set either from a non-empty return message or from the catch; both cases go to
		// callBack.failed with an empty text.
		if (exception != null) {
			// 后台接口返回失败
			dismissDialog();
			if (callBack != null) {
				callBack.failed(10018, "");
			}
		} else {
			// 后台接口返回成功
			if (result != null && "0000000".equals(result.tranStatus)) {
				// 处理service的请求返回值
				if (callBack != null) {
					callBack.success(10018, result);
				}
			} else {
				// Covers both a missing result and a result whose status differs; for example,
				// tranStatus "0000001" shows the alert.
				dismissDialog();
				alertDialog(
						mActivity,
						mActivity.getResources().getString(
								R.string.string_query_fail));
			}
		}

	}
	

}
