/*
 * Hides the activity's fresh_pb progress bar by setting it GONE; it touches a view, so it must run
 * on the UI thread.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;

class HideFreshProgressRunnable implements Runnable {
	final LoginOrRegisterActivity activity;

	HideFreshProgressRunnable(LoginOrRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.fresh_pb.setVisibility(View.GONE);
	}
}
