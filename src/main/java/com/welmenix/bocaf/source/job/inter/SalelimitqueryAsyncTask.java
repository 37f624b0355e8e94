/*
 * Runs an individual limit query off the UI thread, then checks the returned customer type and
 * fields on the UI thread before handing the result to the callback. doInBackground stores the
 * request's transaction type in a field so that onPostExecute can word its error text. Any server
 * message or network failure is kept in the inherited exception field. onPostExecute shows that
 * message if one is set, and otherwise validates the result and reports it through callback codes
 * 1006 and 10066.
 */
package com.welmenix.bocaf.source.job.inter;

import android.app.Activity;
import android.text.TextUtils;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.SaleLimitQueryResultBeanNew;
import com.welmenix.bocaf.source.bean.req.SaleLimitQueryReqBeanNew;
import com.welmenix.bocaf.source.net.BOCNewAsyncTask;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.StringUtil;

/**
 * 个人额度查询
 */
public class SalelimitqueryAsyncTask extends BOCNewAsyncTask<SaleLimitQueryReqBeanNew,String,SaleLimitQueryResultBeanNew>{

	/**
	 * Set from req.tranType in doInBackground and read in onPostExecute: "11" selects the "use"
	 * wording, and any other value, null included, selects the "source" wording.
	 */
	private String type;

	public SalelimitqueryAsyncTask(Activity activity, boolean showDialog, boolean canceledOnTouchOutside,
			ResponseCallBack responseCallBack) {
		super(activity, showDialog, canceledOnTouchOutside);
		setCallBack(responseCallBack);
	}

	@Override
	protected SaleLimitQueryResultBeanNew doInBackground(SaleLimitQueryReqBeanNew... params) {
		

		SaleLimitQueryResultBeanNew result = null;
		SaleLimitQueryReqBeanNew req = params[0];
		//记录交易类型，用于异常提示文字
		type = req.tranType;
		try {
			
			result = netLib.individualLimitQuery(req);
			
			// A non-empty rtnmsg counts as a server-side error: it becomes the message shown
			// later, and its message code goes to reLogin.
			if (!TextUtils.isEmpty(result.getRtnmsg())) {
				exception = result.getRtnmsg();
				reLogin(result.getMsgcde(),exception,mActivity);
			}

		} catch (Exception e) {
			// Any exception, including one thrown inside the try block above, is replaced by the
			// generic network-error string.
			exception = mActivity.getResources().getString(R.string.net_exception);
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	protected void onPostExecute(SaleLimitQueryResultBeanNew result) {
		super.onPostExecute(result);
		String toastStr = "11".equals(type) ? "用途" : "来源";
		if (!StringUtil.isNullOrEmpty(exception)) {
			alertDialog(mActivity, false, exception, 10003, false);
		} else if (null != result) {	
				// 客户类型要求在01、02以内
				if (!StringUtil.isEmpty(result.custTypeCode)
						&& (("01".equals(result.custTypeCode) || "02".equals(result.custTypeCode)))) {
					// Code 1006 is sent for every accepted customer type before the field check
					// below runs, so the caller receives it even when that check then shows an
					// error.
					if (null != callBack) {
						callBack.success(1006, result);
					}
					// An empty return means the fields passed; otherwise the returned text is
					// shown and code 10066 is not sent.
					String sError = BocCommonMethod.isSaleLimitQueryNullOrEmpry(result);
					if (!StringUtil.isEmpty(sError)) {
						alertDialog(mActivity, false, sError, 10003);
						
					}else {
						if (null != callBack) {
							callBack.success(10066, result);
						}
					}
				} else { // 客户类型不在限制范围
					alertDialog(
							mActivity,
							false,
							"资金"+toastStr+"显示异常，请您稍后重试或在柜台办理[APP]",
							10003);
				}
		}
	}
}
