/*
 * Detects when the activity's scroll view stops moving and highlights the nav item for the section
 * reached. Each message carrying the activity's what code compares the view's scrollY with lastY.
 * While they differ, it re-posts itself 5 ms later and records the new position. Once two reads
 * match, the thresholds scrollY2 to scrollY5 choose the item.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.welmenix.bocaf.source.app.IApplication;

class InternationalHchkScrollHandler extends Handler {
	final InternationalHchkActivity activity;

	InternationalHchkScrollHandler(InternationalHchkActivity internationalHchkActivity) {
		activity = internationalHchkActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.scroller = (View) msg.obj;
		if (msg.what == activity.what) {
			if (activity.lastY == activity.scroller.getScrollY()) {
				if (activity.lastY <= activity.scrollY2) {
					activity.setNav1Selected(-1);
				} else if (activity.lastY <= activity.scrollY3) {
					activity.setNav2Selected(-1);
				} else if (activity.lastY <= activity.scrollY4) {
					activity.setNav3Selected(-1);
				} else if (activity.lastY <= (activity.scrollY5 - 4
						* IApplication.margin)) {
					activity.setNav4Selected(-1);
				} else if (activity.lastY <= activity.scrollY5) {
					activity.setNav5Selected(-1);
				}
			} else {
				activity.handler.sendMessageDelayed(
						activity.handler.obtainMessage(activity.what, activity.scroller), 5);
				activity.lastY = activity.scroller.getScrollY();
			}
		}
	}
}
