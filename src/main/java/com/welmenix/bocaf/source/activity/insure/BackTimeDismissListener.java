/*
 * Dialog dismiss listener that, each time the dialog it is set on closes, calls
 * LocusPassWordUtil.setBackTime with the input-info activity's mActivity.
 */
package com.welmenix.bocaf.source.activity.insure;

import android.content.DialogInterface;

import com.welmenix.bocaf.source.utils.LocusPassWordUtil;

/**
 *
 * 返回界面时间监听事件设置类
 *
 */
class BackTimeDismissListener implements DialogInterface.OnDismissListener{

	final CBInsureInputInfoActivity activity;
	BackTimeDismissListener(CBInsureInputInfoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// 跳转页面改变时间
		LocusPassWordUtil.setBackTime(activity.mActivity);
	}

}
