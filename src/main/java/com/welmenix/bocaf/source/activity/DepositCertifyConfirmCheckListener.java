/*
 * Once its checkbox is checked, reports RESULT_OK to the caller and closes the deposit
 * certification confirm activity; unchecking is ignored.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.widget.CompoundButton;

class DepositCertifyConfirmCheckListener implements
		CompoundButton.OnCheckedChangeListener {

	final DepositCertifyConfirmActivity activity;

	DepositCertifyConfirmCheckListener(DepositCertifyConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked == true) {
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}

}
