/*
 * When its checkbox becomes checked, returns CONFIRM_RESULT_CODE to the caller and closes the
 * debit card confirm activity; unchecking does nothing.
 */
package com.welmenix.bocaf.source.activity;

import android.widget.CompoundButton;

class DebitCardConfirmCheckListener implements CompoundButton.OnCheckedChangeListener {
	final DebitCardConfirmActivity activity;

	DebitCardConfirmCheckListener(DebitCardConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked == true) {
			activity.setResult(DebitCardConfirmActivity.CONFIRM_RESULT_CODE);
			activity.finish();
		}
	}

}
