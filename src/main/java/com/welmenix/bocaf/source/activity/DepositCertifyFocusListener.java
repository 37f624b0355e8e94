/*
 * When the watched view gains focus, posts message 1 to the activity's handler after 350 ms;
 * losing focus posts nothing.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;

class DepositCertifyFocusListener implements View.OnFocusChangeListener {
	final DepositCertifyActivity activity;

	DepositCertifyFocusListener(DepositCertifyActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {

			activity.handler.sendEmptyMessageDelayed(1, 350);
		}
	}
}
