/*
 * Sets the shared IApplication.isHome flag to true when the system close-dialogs broadcast gives
 * the home key or the recent-apps key as its reason. This receiver only ever sets the flag to true
 * and never clears it.
 */
package com.welmenix.bocaf.source.broad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welmenix.bocaf.source.app.IApplication;

/**
 * 监听Home键(系统关闭对话框广播): 记下程序被切到后台.
 */
public class HomeKeyEventBroadCastReceiver extends BroadcastReceiver {
	/**
	 * The extra key and the two reason values compared below; any other reason, including a
	 * missing extra, leaves the flag unchanged.
	 */
	static final String SYSTEM_REASON = "reason";
	static final String SYSTEM_HOME_KEY = "homekey";
	static final String SYSTEM_RECENT_APPS = "recentapps";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
			String reason = intent.getStringExtra(SYSTEM_REASON);
			// The constant is on the left of equals, so a null reason yields false instead of
			// throwing.
			if (SYSTEM_HOME_KEY.equals(reason) || SYSTEM_RECENT_APPS.equals(reason)) {
				IApplication.isHome = true;
			}
		}
	}
}
