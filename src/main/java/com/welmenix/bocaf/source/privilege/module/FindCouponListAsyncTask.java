/*
 * Fetches a coupon list in the background with the first request bean and returns it to the UI
 * thread under request code 10022. A non-empty return message or any thrown exception sets the
 * inherited exception field. onPostExecute then calls callBack.failed; otherwise it calls
 * callBack.success with the result, or shows a query-failure alert when no result came back.
 */
package com.welmenix.bocaf.source.privilege.module;

import android.app.Activity;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.privilege.FindCouponListReqBean;
import com.welmenix.bocaf.source.bean.privilege.FindCouponListResultBean;
import com.welmenix.bocaf.source.net.BOCNewAsyncTask;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.StringUtil;

public class FindCouponListAsyncTask extends
		BOCNewAsyncTask<FindCouponListReqBean, Void, FindCouponListResultBean> {

	public FindCouponListAsyncTask(Activity activity, boolean isHaveDialog,
			boolean dialogIsCancelable, ResponseCallBack responseCallBack) {
		super(activity, isHaveDialog, dialogIsCancelable);
		setCallBack(responseCallBack);
	}

	@Override
	protected FindCouponListResultBean doInBackground(
			FindCouponListReqBean... reqBean) {
		FindCouponListResultBean result = null;
		try {
			// Called with no bean, this index throws and is caught below as a network error.
			FindCouponListReqBean reqBean0 = reqBean[0];
			result = netLib.findCouponList(reqBean0);
			// A non-empty rtnmsg marks the call failed even though result is still returned; the
			// message is logged and passed with its code to reLogin.
			if (result != null && !StringUtil.isEmpty((result.getRtnmsg()))) {
				exception = result.getRtnmsg();
				Logger.d("exception-->>" + exception);
				reLogin(result.getMsgcde(), exception, mActivity);
			}
		} catch (Exception e) {
			// Replaces any earlier message, so the log and later checks see only the generic
			// network text.
			exception = mActivity.getResources().getString(R.string.net_exception);
			Logger.d("exception-->>" + exception);
			e.printStackTrace();
		}

		return result;
	}

	@Override
	protected void onPostExecute(FindCouponListResultBean result) {
		if (exception != null) {
			// 后台接口返回失败
			dismissDialog();
			if (callBack != null) {
				callBack.failed(10022, "");
			}
		} else {
			// 后台接口返回成功
			if (result != null) {
				// 处理service的请求返回值
				if (callBack != null) {
					callBack.success(10022, result);
				}
			} else {
				// Reached only when the call neither threw nor returned a result.
				dismissDialog();
				alertDialog(
						mActivity,
						mActivity.getResources().getString(
								R.string.string_query_fail));
			}
		}

	}

}
