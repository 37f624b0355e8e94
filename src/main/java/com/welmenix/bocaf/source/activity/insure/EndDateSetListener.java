/*
 * Date-set callback for the insurance end date. A date before the start date or after the limit
 * date shows a message and clears the end-date text. Any other date is stored in the activity's
 * reqEndData and end-date view. Both bounds are inclusive.
 */
package com.welmenix.bocaf.source.activity.insure;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.Logger;

/**
 * 保险截至日期设置监听类
 */
class EndDateSetListener implements DatePickerDialog.OnDateSetListener {

	/**
	 * 最小起始年
	 */
	final int startYear;
	/**
	 * 最小起始月
	 */
	final int startMonth;
	/**
	 * 最小起始日
	 */
	final int startDay;
	/**
	 * 有效期截止年
	 */
	final int limitYear;
	/**
	 * 有效期截止月
	 */
	final int limitMonth;
	/**
	 * 有效期截止日
	 */
	final int limitDay;
	final CBInsureInputInfoActivity activity;

	EndDateSetListener(CBInsureInputInfoActivity activity, int y, int m, int d, int ly, int lm, int ld) {
		this.activity = activity;
		this.startYear = y;
		this.startMonth = m;
		this.startDay = d;
		this.limitYear = ly;
		this.limitMonth = lm;
		this.limitDay = ld;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// DatePicker months run 0-11, so March arrives as 2 and becomes 3 to match the stored
		// bounds.
		int month = monthOfYear + 1;
		if (year < startYear) {
			activity.showShortText("结束时间不得早于开始时间");
			activity.textView_endtiem.setText("");
		} else if (year == startYear && month < startMonth) {
			activity.showShortText("结束时间不得早于开始时间");
			activity.textView_endtiem.setText("");
		} else if (year == startYear && month == startMonth && dayOfMonth < startDay) {
			activity.showShortText("结束时间不得早于开始时间");
			activity.textView_endtiem.setText("");
		} else if (year > limitYear || (year == limitYear && (month > limitMonth || (month == limitMonth && dayOfMonth > limitDay)))) {
			activity.showShortText(activity.selectDatShowInfo);
			activity.textView_endtiem.setText("");
		} else {
			// The same unpadded y-M-d text goes to updateData twice, once for the request value
			// and once for display.
			activity.reqEndData = BocCommonMethod.updateData(year + "-" + month + "-" + dayOfMonth, false);
			activity.textView_endtiem.setText(BocCommonMethod.updateData(year + "-" + month + "-" + dayOfMonth, true));
		}
		// On a rejection reqEndData keeps its earlier value, which is what gets logged.
		Logger.d("保障结束时间=" + activity.reqEndData);
	}
}
