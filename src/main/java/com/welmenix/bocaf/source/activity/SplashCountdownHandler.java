/*
 * Drives the splash countdown once a second. Message 0 decrements the activity's time and updates
 * the label. At zero, the splash view bounces away over 1000 ms, and message 1, sent a second
 * later, hides it.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.welmenix.bocaf.source.app.IApplication;

/**
 * 倒计时处理
 * 
 */
class SplashCountdownHandler extends Handler {
	final MainActivity activity;

	SplashCountdownHandler(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.time--;
			// Using <= 0 ends the countdown even if time starts at zero or below. For example,
			// time 3 shows 2, then 1, and ends on the third tick.
			if (activity.time <= 0) {
				activity.ray_splash.startBounceAnim(0, IApplication.displayHeight, 1000);
				activity.mHandler.sendEmptyMessageDelayed(1, 1000);
			} else {
				activity.tv_time.setText(activity.time + "");
				activity.mHandler.sendEmptyMessageDelayed(0, 1000);
			}
			break;

		case 1:
			activity.ray_splash.setVisibility(View.GONE);
			break;
		}
	}
}
