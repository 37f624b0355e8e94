/*
 * When the watched button becomes checked, reports CONFIRM_RESULT_CODE to the calling screen and
 * closes HCHKConfirmActivity; unchecking does nothing.
 */
package com.welmenix.bocaf.source.activity;

import android.widget.CompoundButton;

class HCHKConfirmCheckListener implements CompoundButton.OnCheckedChangeListener {

	final HCHKConfirmActivity activity;

	HCHKConfirmCheckListener(HCHKConfirmActivity hCHKConfirmActivity) {
		activity = hCHKConfirmActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.setResult(HCHKConfirmActivity.CONFIRM_RESULT_CODE);
			activity.finish();
		}

	}
}
