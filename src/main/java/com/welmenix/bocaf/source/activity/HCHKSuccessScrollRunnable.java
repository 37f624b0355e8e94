/*
 * Posted by HCHKSuccessCheckedListener; it scrolls the activity's scroll view to its bottom,
 * reaching the activity through that listener's field.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;

class HCHKSuccessScrollRunnable implements Runnable {
	final HCHKSuccessCheckedListener listener;

	HCHKSuccessScrollRunnable(HCHKSuccessCheckedListener hCHKSuccessCheckedListener) {
		listener = hCHKSuccessCheckedListener;
	}

	@Override
	public void run() {
		listener.activity.scrollview.fullScroll(View.FOCUS_DOWN);
	}
}
