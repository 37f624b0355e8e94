/*
 * Submits a Zhejiang purchase request in the background and reports the outcome on the UI thread.
 * Any server message or network failure becomes the inherited exception text. onPostExecute shows
 * that text as a long toast and writes a log line; otherwise it passes a non-null result to the
 * callback with code 10011.
 */
package com.welmenix.bocaf.source.job.inter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.SellLimitBillResultBean;
import com.welmenix.bocaf.source.bean.req.SellLimitBillReqBean;
import com.welmenix.bocaf.source.net.BOCNewAsyncTask;
import com.welmenix.bocaf.source.utils.Logger;

/**
 * 浙江购汇申请接口
 */
public class ZJSellLimitBillAsyncTask extends BOCNewAsyncTask<SellLimitBillReqBean, String,SellLimitBillResultBean>{

	public ZJSellLimitBillAsyncTask(Activity activity, boolean showDialog, boolean canceledOnTouchOutside,
			ResponseCallBack responseCallBack) {
		super(activity, showDialog, canceledOnTouchOutside);
		setCallBack(responseCallBack);
	}

	@Override
	protected SellLimitBillResultBean doInBackground(SellLimitBillReqBean... params) {
		SellLimitBillResultBean result = null;
		try {
			SellLimitBillReqBean mReq = params[0];
			result = netLib.settlementZhejiangRequest(mReq);
			// A non-empty rtnmsg counts as failure even when the other fields are filled, and its
			// message code goes to reLogin.
			if (!TextUtils.isEmpty(result.getRtnmsg())) {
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
	protected void onPostExecute(SellLimitBillResultBean result) {
		super.onPostExecute(result);
		// When there is neither an error nor a result, nothing is shown and no callback fires.
		if (null != exception) {
			Toast.makeText(mActivity, exception, Toast.LENGTH_LONG).show();
			Logger.d("购汇交易失败");
		}else if (null != result) {
			if (callBack != null) {
				callBack.success(10011, result);
			}
		}		
	}
}
