/*
 * Closes JGHConfirmActivity as soon as the watched button becomes checked, setting no result;
 * unchecking is ignored.
 */
package com.welmenix.bocaf.source.activity;

import android.widget.CompoundButton;

class JGHConfirmFinishListener implements CompoundButton.OnCheckedChangeListener {

	final JGHConfirmActivity activity;

	JGHConfirmFinishListener(JGHConfirmActivity jGHConfirmActivity) {
		activity = jGHConfirmActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.finish();
		}
	}
}
