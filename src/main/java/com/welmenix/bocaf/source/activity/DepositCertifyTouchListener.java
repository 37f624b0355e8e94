/*
 * Calls addAccountButtonClicked when a touch is released, and returns false so the view still
 * processes the touch itself.
 */
package com.welmenix.bocaf.source.activity;

import android.view.MotionEvent;
import android.view.View;

class DepositCertifyTouchListener implements View.OnTouchListener {
	final DepositCertifyActivity activity;

	DepositCertifyTouchListener(DepositCertifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.addAccountButtonClicked();
		}
		return false;
	}
}
