/*
 * Collapses the list's focused item on the first touch of a gesture and never consumes the event.
 */
package com.welmenix.bocaf.source.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class DepositCertifyShrinkTouchListener implements View.OnTouchListener {
	final DepositCertifyActivity activity;

	DepositCertifyShrinkTouchListener(DepositCertifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Log.i("testttt", "DepositCertifyActivity.onTouchEvent()");
		// isShrinked stops shrink from being called again on every move event of the same gesture.
		if (!activity.isShrinked && activity.accountListView.getFocusedItemView() != null) {
			activity.accountListView.getFocusedItemView().shrink();
			activity.isShrinked = true;
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Resetting on ACTION_UP lets the next gesture shrink again.
			activity.isShrinked = false;
		}

		// Returning false lets the touched view still handle the event.
		return false;
	}
}
