/*
 * On click, sets result code 109 on the alert activity, then finishes the activity held in its
 * mActivity field.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;

class AlertCancelClickListener implements View.OnClickListener {
	AlertActivity activity;
	
	AlertCancelClickListener(AlertActivity activity) {
		this.activity=activity;
	}
	
	public void onClick(View v) {
		activity.setResult(109);
		activity.mActivity.finish();
	}
}
