/*
 * Click handler that closes the popup window held by StudyAbroadUSActivity.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;

class StudyAbroadUSDismissListener implements View.OnClickListener {

	final StudyAbroadUSActivity activity;

	StudyAbroadUSDismissListener(StudyAbroadUSActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.pop.dismiss();
	}

}
