/*
 * Updates coupon information in the background from the first request bean and reports under
 * request code 10020. A non-empty return message or a thrown exception sets the inherited
 * exception field, which sends onPostExecute to callBack.failed. On success the callback receives
 * an empty string rather than the result bean. A missing result only closes the dialog, with no
 * alert or callback.
 */
package com.welmenix.bocaf.source.privilege.module;

import android.app.Activity;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.privilege.UpdateCouponInfoReqBean;
import com.welmenix.bocaf.source.bean.privilege.UpdateCouponInfoResultBean;
import com.welmenix.bocaf.source.net.BOCNewAsyncTask;
import com.welmenix.bocaf.source.utils.StringUtil;

public class UpdateCouponInfoAsyncTask
		extends
		BOCNewAsyncTask<UpdateCouponInfoReqBean, Void, UpdateCouponInfoResultBean> {

	public UpdateCouponInfoAsyncTask(Activity activity, boolean isHaveDialog,
			boolean dialogIsCancelable, ResponseCallBack responseCallBack) {
		super(activity, isHaveDialog, dialogIsCancelable);
		setCallBack(responseCallBack);
	}

	@Override
	protected UpdateCouponInfoResultBean doInBackground(
			UpdateCouponInfoReqBean... reqBean) {
		UpdateCouponInfoResultBean result = null;
		try {
			// With no bean this throws and is caught as a network error.
			UpdateCouponInfoReqBean reqBean0 = reqBean[0];
			result = netLib.updateCouponInfo(reqBean0);
			// Any non-empty return message marks failure and is handed with its code to reLogin.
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
	protected void onPostExecute(UpdateCouponInfoResultBean result) {
		if (exception != null) {
			// 后台接口返回失败
			dismissDialog();
			if (callBack != null) {
				callBack.failed(10020, "");
			}
		} else {
			// 后台接口返回成功
			if (result != null) {
				// 处理service的请求返回值
				if (callBack != null) {
					callBack.success(10020, "");
				}
			} else {
				// No alert or callback here, so the caller hears nothing when the call returns no
				// result without an error.
				dismissDialog();
			}
		}
	}

}
