/*
 * Handles the splash screen's message 1 by opening the home screen, but only when the activity's
 * user field is null or empty. Other messages, and a set user, do nothing here.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

class SplashHandler extends Handler {

	final SplashActivity activity;

	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		if (msg.what == 1)
		{
			if (TextUtils.isEmpty(activity.user))
			{
				// 进入app主页
				activity.entryHomeActivity();
			}
		}
	}
}
