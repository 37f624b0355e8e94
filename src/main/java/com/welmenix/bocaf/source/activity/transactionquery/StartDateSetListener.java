/*
 * Writes the date chosen for the query's start into the activity's mStartTime and start label,
 * turning the picker's zero-based month into a one-based one first.
 */
package com.welmenix.bocaf.source.activity.transactionquery;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.welmenix.bocaf.source.utils.BocCommonMethod;

class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
	final TransactionQueryActivity activity;

	StartDateSetListener(TransactionQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker dp, int year, int monthOfYear,
			int dayOfMonth) {
		// monthOfYear counts from zero, so the +1 is needed; picking January passes 0 and builds
		// "year-1-day", which updateData then turns into the stored string.
		activity.mStartTime = BocCommonMethod.updateData(year + "-"
				+ (monthOfYear + 1) + "-" + dayOfMonth, true);
		activity.tvTimeStart.setText(activity.mStartTime);
	}
}
