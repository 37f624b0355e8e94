/*
 * Consumes touches on the view it is attached to while the activity's dialog is showing.
 */
package com.welmenix.bocaf.source.activity;

import android.view.MotionEvent;
import android.view.View;

class ServiceOnTouchListener implements View.OnTouchListener {

	final ServiceOnLineActivity activity;

	ServiceOnTouchListener(ServiceOnLineActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Returning true marks the event as handled, so the view ignores it; false lets normal
		// touch handling run.
		return activity.dialog.isShow();
	}
}
