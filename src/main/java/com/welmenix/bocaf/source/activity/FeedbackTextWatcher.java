/*
 * Updates the remaining-characters label after each edit of the feedback box.
 */
package com.welmenix.bocaf.source.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.welmenix.bocaf.source.R;

class FeedbackTextWatcher implements TextWatcher {
	final FeedbackActivity activity;

	FeedbackTextWatcher(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The remaining count is 400 minus the current length, e.g. 25 characters typed shows 375.
		// The length is read from feedback_content rather than from s.
		activity.input_count_textview.setText(activity.getString(R.string.string_feedback_activity_input_count_showing,
				400 - activity.feedback_content.getText().length()));
	}
}
