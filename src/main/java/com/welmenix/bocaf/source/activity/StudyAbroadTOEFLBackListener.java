/*
 * Closes StudyAbroadTOEFLActivity from a back control by running the activity's back handling and
 * then calling finish.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;

class StudyAbroadTOEFLBackListener implements View.OnClickListener {

	final StudyAbroadTOEFLActivity activity;

	StudyAbroadTOEFLBackListener(StudyAbroadTOEFLActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
		activity.finish();

	}

}
