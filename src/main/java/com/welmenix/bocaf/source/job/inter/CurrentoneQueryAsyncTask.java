/*
 * Queries a one-book account for the given number and accepts it only when its protype is "5506".
 * doInBackground stores the response in resultBean and any server message in exception.
 * onPostExecute sends errors to callBack.failed, a matching result to callBack.success, and
 * anything else to an alert asking for another debit card.
 */
package com.welmenix.bocaf.source.job.inter;

import android.app.Activity;
import android.text.TextUtils;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.CurrentoneQueryResultBean;
import com.welmenix.bocaf.source.job.common.ConstantValue;
import com.welmenix.bocaf.source.job.common.ResultCodeValue;
import com.welmenix.bocaf.source.net.BOCNewAsyncTask;
import com.welmenix.bocaf.source.utils.StringUtil;

/**
 * 一本通账户查询
 */
public class CurrentoneQueryAsyncTask extends BOCNewAsyncTask<String, String, CurrentoneQueryResultBean>{

	private CurrentoneQueryResultBean resultBean;
	
	public CurrentoneQueryAsyncTask(Activity activity,boolean isDialog,
			boolean backRefresh, ResponseCallBack callBack) {
		super(activity, isDialog, backRefresh);
		setCallBack(callBack);
	}

	@Override
	protected CurrentoneQueryResultBean doInBackground(String... params) {
		try {
			resultBean = netLib.currentoneQuery(params[0]);
			// resultBean is not null-checked, so a null response throws into the catch and ends as
			// the network-error message.
			if (!TextUtils.isEmpty(resultBean.getRtnmsg())) {
				exception = resultBean.getRtnmsg();
				//判断是否需要重新登陆
				reLogin(resultBean.getMsgcde(), exception, mActivity);
			}
		} catch (Exception e) {
			exception = mActivity.getResources().getString(
					R.string.net_exception);
			e.printStackTrace();
		}
		return resultBean;
	}

	@Override
	protected void onPostExecute(CurrentoneQueryResultBean result) {
		if (!StringUtil.isNullOrEmpty(exception)) {
			callBack.failed(ConstantValue.CURRENTONEQUERY, exception);
			dismissDialog();
		}else{
			if(result != null && "5506".equals(result.protype)){
				// The dialog stays open on this path; only the failure and alert branches dismiss
				// it.
				callBack.success(ConstantValue.CURRENTONEQUERY, result, false);
			}else{
				dismissDialog();
				alertDialog(mActivity, false, "您当前借记卡为非活期一本通账户，请更换借记卡", ResultCodeValue.JIEHUI_GOUHUI_HUOQI_CODE,false);
			}
		}
	}

}
