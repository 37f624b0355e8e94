/*
 * Closes the debit card confirm activity as soon as its checkbox is checked, without setting any
 * result here; unchecking has no effect.
 */
package com.welmenix.bocaf.source.activity;

import android.widget.CompoundButton;

class DebitCardConfirmFinishCheckListener implements
		CompoundButton.OnCheckedChangeListener {

	final DebitCardConfirmActivity activity;

	DebitCardConfirmFinishCheckListener(DebitCardConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked == true) {
			activity.finish();
		}
	}
}
