/*
 * Queries concession rates in the background and reports to the callback with code 10009 on both
 * success and failure. doInBackground turns a server message or network failure into the inherited
 * exception text. On failure, onPostExecute shows a toast, calls failed with an empty message and
 * dismisses the dialog; on success it passes a non-null result to success.
 */
package com.welmenix.bocaf.source.job.inter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.ConcessionRateResultBean;
import com.welmenix.bocaf.source.bean.req.ConcessionRateReqBean;
import com.welmenix.bocaf.source.net.BOCNewAsyncTask;
import com.welmenix.bocaf.source.utils.StringUtil;

/**
 * 浙江汇率优惠查询
 */
public class ZhejiangRateQueryAsyncTask extends BOCNewAsyncTask<ConcessionRateReqBean, String, ConcessionRateResultBean>{

	public ZhejiangRateQueryAsyncTask(Activity activity, boolean showDialog, boolean canceledOnTouchOutside,
			ResponseCallBack responseCallBack) {
		super(activity, showDialog, canceledOnTouchOutside);
		setCallBack(responseCallBack);
	}

	@Override
	protected ConcessionRateResultBean doInBackground(ConcessionRateReqBean... params) {
		ConcessionRateResultBean result = null;
		try {
			ConcessionRateReqBean mReq = params[0];
			result = netLib.searchConcessionRete(mReq);
			// The null check keeps a null response away from getRtnmsg; such a response sets no
			// error, and onPostExecute then sends no callback.
			if (result != null && !TextUtils.isEmpty(result.getRtnmsg())) {
				exception = result.getRtnmsg();
				reLogin(result.getMsgcde(),exception,mActivity);
			} 
		} catch (Exception e) {
			exception = mActivity.getResources().getString(R.string.net_exception);
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	protected void onPostExecute(ConcessionRateResultBean result) {
		
		// super.onPostExecute is not called in this method, and the dialog is dismissed explicitly
		// only on this error path.
		if (!StringUtil.isNullOrEmpty(exception)) {
			Toast.makeText(mActivity,exception, Toast.LENGTH_LONG).show();
			if (callBack != null) {
				callBack.failed(10009, "");
			}
			//关闭提示框
			dismissDialog();
		}else{
			if (result != null && callBack != null) {
				callBack.success(10009, result);
			}
		}
	}

}
