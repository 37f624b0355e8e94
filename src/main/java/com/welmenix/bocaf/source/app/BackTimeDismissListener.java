/*
 * On each dismissal of a dialog it is attached to, passes the owning activity's mActivity to
 * LocusPassWordUtil.setBackTime.
 */
package com.welmenix.bocaf.source.app;

import android.content.DialogInterface;

import com.welmenix.bocaf.source.utils.LocusPassWordUtil;

/**
 * 弹出框关闭时记录离开时间
 */
class BackTimeDismissListener implements DialogInterface.OnDismissListener {
	final BaseActivity activity;
	BackTimeDismissListener(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		LocusPassWordUtil.setBackTime(activity.mActivity);
	}
}
