/*
 * Closes the foreign currency confirm activity when its checkbox is checked, setting no result of
 * its own; unchecking is ignored.
 */
package com.welmenix.bocaf.source.activity;

import android.widget.CompoundButton;

class ForeignCurrencyConfirmFinishCheckListener implements
		CompoundButton.OnCheckedChangeListener {

	final ForeignCurrencyConfirmActivity activity;

	ForeignCurrencyConfirmFinishCheckListener(
			ForeignCurrencyConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked == true) {
			activity.finish();
		}
	}
}
