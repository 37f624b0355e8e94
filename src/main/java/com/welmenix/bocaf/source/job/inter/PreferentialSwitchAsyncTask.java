/*
 * Asks the server whether a purchase discount applies, sending the request bean and returning the
 * server's bean. doInBackground stores any server message or thrown error in exception.
 * onPostExecute only logs and calls failed with the code on error, and otherwise passes a non-null
 * result to success.
 */
package com.welmenix.bocaf.source.job.inter;

import android.app.Activity;
import android.text.TextUtils;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.PreferentialSwitchBean;
import com.welmenix.bocaf.source.job.common.ConstantValue;
import com.welmenix.bocaf.source.net.BOCNewAsyncTask;
import com.welmenix.bocaf.source.utils.Logger;

/**
 * 芳华之旅直接支付，代补器是否优惠查询
 *
 */
public class PreferentialSwitchAsyncTask  extends BOCNewAsyncTask<PreferentialSwitchBean, String, PreferentialSwitchBean> {

	/**
	 * 
	 * @param activity 需要任务页面
	 * @param dialog 是否展示对话框
	 * @param cancel 点返回键是否全局刷新
	 * @param suc 请求成功回调
	 */
	public PreferentialSwitchAsyncTask(Activity activity, boolean dialog,
			boolean cancel,ResponseCallBack suc) {
		super(activity, dialog, cancel);
		setCallBack(suc);
	}

	@Override
	protected PreferentialSwitchBean doInBackground(PreferentialSwitchBean... params) {
		PreferentialSwitchBean  reBean = null;
		try {
			PreferentialSwitchBean  bean = params[0]; 
			reBean = netLib.PreferentialSwitch(bean);
			// A null response throws here and ends as the network-error message.
			if (!TextUtils.isEmpty(reBean.getRtnmsg())) {
				exception = reBean.getRtnmsg();
				//判断是否需要重新登陆
				reLogin(reBean.getMsgcde(), exception, mActivity);
			}
		} catch (Exception e) {
			exception = mActivity.getResources().getString(
					R.string.net_exception);
			e.printStackTrace();
		}
		return reBean;
	}

	@Override
	protected void onPostExecute(PreferentialSwitchBean result) {
		
		// No toast or dialog dismissal happens in this class; a null result with no error calls
		// nothing.
		if (exception != null) {
			Logger.d("购汇是否优惠查询失败");
			if (callBack != null) {
				callBack.failed(ConstantValue.PREFERENTIAL_SWITCH);
			}
		} else 
		if (result != null) {
			if (callBack != null) {
				callBack.success(ConstantValue.PREFERENTIAL_SWITCH, result);
			}
		}
	}

}
