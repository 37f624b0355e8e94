/*
 * Toggles the save section of HCHKSuccessActivity with the watched button. Checked shows
 * ll_save_container and scrolls to the bottom; unchecked hides it with GONE so it takes no space.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;
import android.widget.CompoundButton;

class HCHKSuccessCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final HCHKSuccessActivity activity;

	HCHKSuccessCheckedListener(HCHKSuccessActivity hCHKSuccessActivity) {
		activity = hCHKSuccessActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.ll_save_container.setVisibility(View.VISIBLE);
			// Posting defers the scroll until after layout, so fullScroll sees the newly shown
			// container.
			buttonView.post(new HCHKSuccessScrollRunnable(this));
		} else {
			activity.ll_save_container.setVisibility(View.GONE);
		}
	}
}
