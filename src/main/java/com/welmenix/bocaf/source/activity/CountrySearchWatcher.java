/*
 * Reruns the country list filter each time the search text changes, replacing the filter task held
 * in the activity's shared field.
 */
package com.welmenix.bocaf.source.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CountrySearchWatcher implements TextWatcher {
	final CountryActivity activity;

	CountrySearchWatcher(CountryActivity activity) {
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
		if (activity.filterAsyncTask != null) {
			// Cancel any earlier filter first, so an older search that is still running does not
			// deliver its result after the newer one.
			activity.filterAsyncTask.cancel(true);
		}

		// A fresh task is built on every change because an AsyncTask can execute only once; it
		// receives the full current text, e.g. "ch".
		activity.filterAsyncTask = activity.new FilterAsyncTask(activity.mActivity);
		activity.filterAsyncTask.execute(s.toString());
	}
}
