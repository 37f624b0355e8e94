/*
 * Turns a date picked in a date picker dialog into a string, stores it in the activity's
 * selectDate and shows it in the given text view.
 */
package com.welmenix.bocaf.source.app;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.welmenix.bocaf.source.utils.BocCommonMethod;

/**
 * 日期选择监听类
 */
class SelectDateListener implements DatePickerDialog.OnDateSetListener {
	final BaseActivity activity;
	final TextView dateView;
	SelectDateListener(BaseActivity activity, TextView dateView) {
		this.activity = activity;
		this.dateView = dateView;
	}
	@Override
	public void onDateSet(DatePicker picker, int year, int month, int day) {
		// The picker's month is zero-based, so ++month turns 0 into 1; the parts are joined
		// unpadded, as year-1-5, and the string then goes through BocCommonMethod.updateData.
		activity.selectDate = BocCommonMethod.updateData(year + "-" + (++month)
				+ "-" + day, true);
		dateView.setText(activity.selectDate);
	}
}
