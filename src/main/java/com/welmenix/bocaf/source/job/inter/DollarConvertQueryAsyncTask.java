/*
 * Queries the maximum exchange amount for a request bean and reports success or failure to the
 * callback. doInBackground fills exception from the server message or a thrown error.
 * onPostExecute runs the parent's handling first unless isZJ is set, then either shows an alert
 * and calls failed, or calls success with the response.
 */
package com.welmenix.bocaf.source.job.inter;

import android.app.Activity;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.DollarConvertRespBean;
import com.welmenix.bocaf.source.bean.req.DollarConvertReqBean;
import com.welmenix.bocaf.source.job.common.ConstantValue;
import com.welmenix.bocaf.source.job.common.ResultCodeValue;
import com.welmenix.bocaf.source.net.BOCNewAsyncTask;
import com.welmenix.bocaf.source.utils.StringUtil;

/**
 * 外币兑换查询
 */
public class DollarConvertQueryAsyncTask extends BOCNewAsyncTask<
		DollarConvertReqBean,String,DollarConvertRespBean> {
	private boolean isZJ;
	private String type;
	/**
	 * 
	 * @param activity 需要任务页面
	 * @param dialog 是否展示对话框
	 * @param cancel 点返回键是否全局刷新
	 * @param suc 请求回调
	 * @param isZJ 为true时不调用父类的onPostExecute
	 * @param type 01：结汇，其他：购汇
	 */
	public DollarConvertQueryAsyncTask(Activity activity, boolean dialog,
			boolean cancel,ResponseCallBack suc,boolean isZJ,String type) {
		super(activity, dialog, cancel);
		this.isZJ = isZJ;
		this.type=type;
		setCallBack(suc);
	}

	@Override
	protected DollarConvertRespBean doInBackground(DollarConvertReqBean... params) {
		DollarConvertReqBean reqBean =params[0];
		DollarConvertRespBean bean=null;
		try {
			bean = netLib.dollarConvertQuery(reqBean);
			if (bean!=null &&!StringUtil.isNullOrEmpty(bean.getRtnmsg())) {
				exception = bean.getRtnmsg();
				reLogin(bean.getMsgcde(), exception, mActivity);
			}
		} catch (Exception e) {
			exception = mActivity.getResources().getString(R.string.net_exception);
			e.printStackTrace();
			// On a thrown error the dialog is dismissed already here.
			dismissDialog();
		}
		return  bean;
	}

	@Override
	protected void onPostExecute(DollarConvertRespBean result) {
		if(!isZJ){
		super.onPostExecute(result);
		}
		if (!StringUtil.isNullOrEmpty(exception)) {
			// The network-error text is recognised by string equality: it yields a warning naming
			// 结汇 for type "01" and 购汇 for any other type, while a server message is shown with
			// EXIT_CURRENT_ACTIVITY.
			if(mActivity.getString(R.string.net_exception).equals(exception)){
				alertDialog(mActivity,
						"获取最大可" + ("01".equals(type)?"结汇":"购汇")
								+ "金额失败，如继续进行可能会导致交易失败[APP]");
				dismissDialog();
				} else {
					alertDialog(mActivity, false, exception, ResultCodeValue.EXIT_CURRENT_ACTIVITY,
							false);
					dismissDialog();
				}
			 // Both error paths then report failed with an empty message.
			 if (callBack != null) {
					callBack.failed(ConstantValue.DOLLARCONVERTQUERY, "");
				}
		} else {
				// A null response with no message still reaches success.
				if (callBack != null) {
					callBack.success(ConstantValue.DOLLARCONVERTQUERY, result);
				}
		}	
	}

}
