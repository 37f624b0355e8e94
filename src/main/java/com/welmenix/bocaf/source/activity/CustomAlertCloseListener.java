/*
 * On click, sends result code 109 back to the caller and closes the alert through its mActivity
 * reference.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;

class CustomAlertCloseListener implements View.OnClickListener {
	final CustomAlertActivity activity;

	CustomAlertCloseListener(CustomAlertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(109);// 关闭本页面
		activity.mActivity.finish();
	}
}
