/*
 * Handles a choice in the configuration dialog opened by a file-check task, where only the success
 * index closes the task's activity.
 */
package com.welmenix.bocaf.source.activity;

import com.welmenix.bocaf.source.view.ConfigDialog;

class CheckFileDialogListener implements ConfigDialog.OnDialogClickListener {
	final CheckFileActivity.CheckFileAsyncTask task;

	CheckFileDialogListener(CheckFileActivity.CheckFileAsyncTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(int index) {
		// Any other index leaves the activity open with no result set here; success first sets
		// result code 10112 and then finishes.
		if (index == ConfigDialog.CONFIG_SUCCESS_CODE) {
			task.activity.setResult(10112);
			task.activity.finish();
		}
	}
}
