/*
 * Returns result code 10011 and closes the foreign currency confirm activity once its checkbox is
 * checked; unchecking does nothing.
 */
package com.welmenix.bocaf.source.activity;

import android.widget.CompoundButton;

class ForeignCurrencyConfirmCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ForeignCurrencyConfirmActivity activity;

	ForeignCurrencyConfirmCheckListener(ForeignCurrencyConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked == true) {
			activity.setResult(10011);
			activity.finish();
		}
	}
}
