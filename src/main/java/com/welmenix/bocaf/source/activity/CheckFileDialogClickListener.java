/*
 * Closes the check-file screen with result 10112 only when the dialog reports CONFIG_SUCCESS_CODE;
 * any other position leaves the screen open.
 */
package com.welmenix.bocaf.source.activity;

import com.welmenix.bocaf.source.view.ConfigDialog;

class CheckFileDialogClickListener implements ConfigDialog.OnDialogClickListener {
	CheckFileActivity activity;
	
	CheckFileDialogClickListener(CheckFileActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onItemClick(int position) {
		if (position == ConfigDialog.CONFIG_SUCCESS_CODE) {
			activity.setResult(10112);
			activity.finish();
		}
	}
}
