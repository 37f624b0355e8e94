/*
 * On each click, flips checkBox and resizes listView to match. Unchecked becomes checked with
 * FILL_PARENT, and checked becomes unchecked with 2, all other arguments equal.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.welmenix.bocaf.source.utils.BocCommonMethod;

class JGHSuccessToggleListener implements View.OnClickListener {

	final JGHSuccessActivity activity;

	JGHSuccessToggleListener(JGHSuccessActivity jGHSuccessActivity) {
		activity = jGHSuccessActivity;
	}

	@Override
	public void onClick(View view) {
		// The box is read before it changes, so it tells which size is currently applied.
		if (!activity.checkBox.isChecked()) {
			// set listview height
			BocCommonMethod.setListViewLayoutParams(activity.listView,
					LayoutParams.FILL_PARENT, true, 0, 1.1, 1.1, 1.1);
			activity.checkBox.setChecked(true);
		} else {
			// set listview height
			BocCommonMethod.setListViewLayoutParams(activity.listView, 2, true,
					0, 1.1, 1.1, 1.1);
			activity.checkBox.setChecked(false);
		}

	}
}
