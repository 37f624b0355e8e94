/*
 * When a list row is tapped, takes the adapter item at that position, puts it in the result
 * Intent, sets CountryActivity's result code and closes the page through finishPage.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Returns the tapped country with result 13 and extra "sortModel".
 */
class CountryItemClickListener implements AdapterView.OnItemClickListener {
	final CountryActivity activity;

	CountryItemClickListener(CountryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.putExtra("sortModel", activity.adapter.getItem(position));
		activity.setResult(CountryActivity.COUNTRY_RESULT_CODE, intent);
		activity.finishPage();
	}
}
