/*
 * Decides for the attached view whether touches are consumed, based on the activity's dialog
 * state.
 */
package com.welmenix.bocaf.source.activity;

import android.view.MotionEvent;
import android.view.View;

class LoginOrRegisterTouchListener implements View.OnTouchListener {

	final LoginOrRegisterActivity activity;

	LoginOrRegisterTouchListener(LoginOrRegisterActivity loginOrRegisterActivity) {
		activity = loginOrRegisterActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// consume touches while the dialog is shown
		return (activity.dialog.isShow() ? View.VISIBLE : View.GONE) == View.VISIBLE;
	}
}
