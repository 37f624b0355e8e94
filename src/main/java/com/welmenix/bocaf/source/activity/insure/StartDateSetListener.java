/*
 * Date-set callback for the insurance start date. A date before the minimum shows a message and
 * clears the start-date text, and a date after the limit shows a message. An accepted date is
 * stored in the activity as reqStartData, as the start-date text and as the plain currStartData
 * string. Both bounds are inclusive.
 */
package com.welmenix.bocaf.source.activity.insure;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.Logger;

/**
 * 保险起始日期设置监听类
 */
class StartDateSetListener implements DatePickerDialog.OnDateSetListener {

    /**
     * 最小起始年
     */
    final int minYear;
    /**
     * 最小起始月
     */
    final int minMonth;
    /**
     * 最小起始日
     */
    final int minDay;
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

    StartDateSetListener(CBInsureInputInfoActivity activity, int y, int m, int d, int ly, int lm, int ld) {
        this.activity = activity;
        this.minYear = y;
        this.minMonth = m;
        this.minDay = d;
        this.limitYear = ly;
        this.limitMonth = lm;
        this.limitDay = ld;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, so adding 1 aligns them with minMonth and limitMonth.
        int month = monthOfYear + 1;
        // The three checks compare year, then month, then day, so the minimum date itself is
        // accepted.
        if (year < minYear) {
            activity.showShortText("开始时间不得早于当前时间");
            activity.textView_starttime.setText("");
        } else if (year == minYear && month < minMonth) {
            activity.showShortText("开始时间不得早于当前时间");
            activity.textView_starttime.setText("");
        } else if (year == minYear && month == minMonth && dayOfMonth < minDay) {
            activity.showShortText("开始时间不得早于当前时间");
            activity.textView_starttime.setText("");
        } else if (year > limitYear || (year == limitYear && (month > limitMonth || (month == limitMonth && dayOfMonth > limitDay)))) {
            activity.showShortText("开始时间不得晚于一年");
            activity.textView_endtiem.setText("");
        } else {
            //开始日期
            activity.reqStartData = BocCommonMethod.updateData(year + "-" + month + "-" + dayOfMonth, false);
            activity.textView_starttime.setText(BocCommonMethod.updateData(year + "-" + month + "-" + dayOfMonth, true));
            // Unpadded y-M-d text, e.g. month 3 and day 5 give a string ending in -3-5, kept apart
            // from the formatted values.
            activity.currStartData = year + "-" + month + "-" + dayOfMonth;
        }
        // Logged on every call; after a rejection this shows the previously accepted value.
        Logger.d("保障开始时间=" + activity.reqStartData);
    }
}
