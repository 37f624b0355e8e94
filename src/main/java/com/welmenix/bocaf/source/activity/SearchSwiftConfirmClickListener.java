/*
 * Returns the activity's current search parameters to its caller: the bean goes back as the
 * "findParameter" extra with SearchSwiftActivity.RESULT_CODE, and then the activity closes.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.view.View;

class SearchSwiftConfirmClickListener implements View.OnClickListener {

	final SearchSwiftActivity activity;

	SearchSwiftConfirmClickListener(SearchSwiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.putExtra("findParameter", activity.bean);
		activity.setResult(SearchSwiftActivity.RESULT_CODE, intent);
		// setResult has to come before finish for the caller to receive the result.
		activity.finish();
	}

}
