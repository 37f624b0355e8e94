/*
 * Skips the splash on tap by starting the same 1000 ms bounce used when the countdown ends. It
 * then sends message 1 a second later to hide the view.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;

import com.welmenix.bocaf.source.app.IApplication;

class SplashSkipClickListener implements View.OnClickListener {
	final MainActivity activity;

	SplashSkipClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.ray_splash.startBounceAnim(0, IApplication.displayHeight, 1000);
		activity.mHandler.sendEmptyMessageDelayed(1, 1000);
	}
}
