/*
 * Closes the deposit certification confirm activity when its checkbox is checked, without setting
 * any result here; unchecking has no effect.
 */
package com.welmenix.bocaf.source.activity;

import android.widget.CompoundButton;

class DepositCertifyConfirmFinishCheckListener implements
		CompoundButton.OnCheckedChangeListener {

	final DepositCertifyConfirmActivity activity;

	DepositCertifyConfirmFinishCheckListener(
			DepositCertifyConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked == true) {
			activity.finish();
		}
	}
}
