/*
 * On click, returns the alert's indexCode as the result unless it is -1, in which case no result
 * is set. Then it finishes mActivity.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;

class AlertConfirmClickListener implements View.OnClickListener {
	AlertActivity activity;
	
	AlertConfirmClickListener(AlertActivity activity) {
		this.activity=activity;
	}

	public void onClick(View v) {
		if (activity.indexCode != -1)
			activity.setResult(activity.indexCode);

		activity.mActivity.finish();
	}
}
