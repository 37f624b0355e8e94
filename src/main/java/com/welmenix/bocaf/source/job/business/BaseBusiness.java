/*
 * Base for the screen business classes. It holds the host activity, the shared-preferences helper
 * obtained from that activity, and an ICallBack through which subclasses hand results to the UI as
 * an id plus any number of objects.
 */
package com.welmenix.bocaf.source.job.business;

import android.app.Activity;

import com.welmenix.bocaf.source.utils.SharedPreferencesUtil;

public class BaseBusiness {

	protected Activity mActivity;
	protected ICallBack callBack;
	protected SharedPreferencesUtil spUtile;

	public BaseBusiness(Activity mActivity) {
		this.mActivity = mActivity;
		spUtile = SharedPreferencesUtil.getInstance(mActivity);
	}

	public void setCallBack(ICallBack callBack) {
		this.callBack = callBack;
	}

	public interface ICallBack {
		public void showUI(int id, Object... objects);
	}
}
