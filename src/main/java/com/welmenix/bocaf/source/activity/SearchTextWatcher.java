package com.welmenix.bocaf.source.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Search box watcher of BocNetStationNewActivity. The screen filters in its own TextWatcher methods and on the
 * search key, so nothing more is done here.
 */
class SearchTextWatcher implements TextWatcher {
	final BocNetStationNewActivity activity;

	SearchTextWatcher(BocNetStationNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * Left empty on purpose: filtering lives in the activity, and doing it here too would run it
	 * twice.
	 */
	@Override
	public void afterTextChanged(Editable s) {
	}
}
