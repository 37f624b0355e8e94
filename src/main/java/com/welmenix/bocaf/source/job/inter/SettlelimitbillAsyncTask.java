/*
 * Submits a settlement request in the background and reports the outcome on the UI thread.
 * doInBackground passes the request and its transType to the network layer, and stores any server
 * message or network failure in the inherited exception field. onPostExecute shows that text as a
 * long toast; otherwise it passes a non-null result to the callback with code 10010.
 */
package com.welmenix.bocaf.source.job.inter;

import android.app.Activity;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.SaleOccLimitQueryResultBean;
import com.welmenix.bocaf.source.bean.req.SaleOccLimitQueryReqBean;
import com.welmenix.bocaf.source.net.BOCNewAsyncTask;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.StringUtil;

/**
 * 结汇申请
 */
public class SettlelimitbillAsyncTask extends BOCNewAsyncTask<SaleOccLimitQueryReqBean,String, SaleOccLimitQueryResultBean>{
	

	public SettlelimitbillAsyncTask(Activity activity, boolean showDialog, boolean canceledOnTouchOutside,
			ResponseCallBack responseCallBack) {
		super(activity, showDialog, canceledOnTouchOutside);
		setCallBack(responseCallBack);
	}
	
	

	@Override
	protected SaleOccLimitQueryResultBean doInBackground(
			SaleOccLimitQueryReqBean... params) {
		SaleOccLimitQueryResultBean result = null;
		try {
			SaleOccLimitQueryReqBean mReq = params[0];
			// The transaction type travels both inside mReq and as a separate argument.
			result = netLib.settlementRequest(mReq, mReq.transType);
			if (!StringUtil.isNullOrEmpty(result.getRtnmsg())) {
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
	protected void onPostExecute(SaleOccLimitQueryResultBean result) {
		super.onPostExecute(result);
		// Only null means no error here; when there is neither an error nor a result, nothing is
		// shown and no callback fires.
		if (null != exception) {
			Toast.makeText(mActivity, exception, Toast.LENGTH_LONG).show();
			Logger.d("结汇交易失败");
		}else if (null != result) {
			if (callBack != null) {
				callBack.success(10010, result);
			}
		}		
	}
}
