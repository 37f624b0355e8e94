/*
 * Closes HCHKConfirmActivity without setting any result as soon as the watched button turns
 * checked; unchecking is ignored.
 */
package com.welmenix.bocaf.source.activity;

import android.widget.CompoundButton;

class HCHKConfirmFinishListener implements CompoundButton.OnCheckedChangeListener {

	final HCHKConfirmActivity activity;

	HCHKConfirmFinishListener(HCHKConfirmActivity hCHKConfirmActivity) {
		activity = hCHKConfirmActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.finish();
		}
	}
}
