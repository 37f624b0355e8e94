/*
 * When the watched button turns checked, calls getCheatingProof(true) on JGHConfirmActivity;
 * unchecking does nothing.
 */
package com.welmenix.bocaf.source.activity;

import android.widget.CompoundButton;

class JGHConfirmCheckListener implements CompoundButton.OnCheckedChangeListener {

	final JGHConfirmActivity activity;

	JGHConfirmCheckListener(JGHConfirmActivity jGHConfirmActivity) {
		activity = jGHConfirmActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.getCheatingProof(true);
		}
	}
}
