package com.welmenix.bocaf.source.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * Keeps the outer ScrollView from taking the touch while an inner list is dragged
 * (BocCommonMethod.requestDisallowScrollView).
 */
class DisallowScrollTouchListener implements View.OnTouchListener {
	private final ScrollView scrollView;

	DisallowScrollTouchListener(ScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		// Disallow holds for the whole gesture and is lifted on UP or CANCEL, so the ScrollView
		// scrolls again afterwards.
		scrollView.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP
				&& action != MotionEvent.ACTION_CANCEL);
		// Returning false leaves the event to the list itself.
		return false;
	}
}
