/*
 * Validates a birth date picked in a DatePickerDialog against two limits held in fields: a latest
 * allowed date (the adult limit) and an earliest allowed date (the elder limit). A date inside
 * both limits is formatted, stored in the shared CBInsureInputInfoActivity.cbiBean.insuBirth and
 * shown in the activity's birthday view. A date outside either limit shows a toast and clears that
 * view.
 */
package com.welmenix.bocaf.source.activity.insure;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.Logger;

class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {

    final CBInsurePersonInfoActivity activity;
    final int adultDay;
    final int adultMonth;
    final int adultYear;
    final int elderDay;
    final int elderMonth;
    final int elderYear;

    BirthDateSetListener(CBInsurePersonInfoActivity cBInsurePersonInfoActivity, int i, int j, int k, int l, int i1, int j1) {
        activity = cBInsurePersonInfoActivity;
        adultYear = i;
        adultMonth = j;
        adultDay = k;
        elderYear = l;
        elderMonth = i1;
        elderDay = j1;
    }

    public void onDateSet(DatePicker datepicker, int i, int j, int k) {
        // DatePicker months are zero-based, so adding 1 gives the calendar month that the limits
        // use.
        int l = j + 1;
        // Passes only when the picked date is on or before the adult limit. Example: with a limit
        // of month 5, day 10 in year Y, picking month 5, day 11 of Y fails the last test (11 > 10)
        // and takes the under-18 branch.
        if (i <= adultYear && (i < adultYear || l <= adultMonth) && (i < adultYear || l < adultMonth || k <= adultDay)) {
            // Dates on or after the elder limit (year, then month, then day) are accepted; earlier
            // dates show the over-80 message.
            if (i > elderYear || (i == elderYear && (l > elderMonth || (l == elderMonth && k >= elderDay)))) {
                // Builds an unpadded year-month-day string; updateData derives the stored form
                // (false) and the displayed form (true) from it.
                String s = (new StringBuilder(String.valueOf(i))).append("-").append(l).append("-").append(k).toString();
                String s1 = BocCommonMethod.updateData(s, false);
                CBInsureInputInfoActivity.cbiBean.insuBirth = s1;
                String s3 = BocCommonMethod.updateData(s, true);
                activity.textView_bbbirthday.setText(s3);
                Logger.d((new StringBuilder("选择的生日=")).append(s1).toString());
                return;
            } else {
                activity.showShortText("年龄不得大于80周岁");
                activity.textView_bbbirthday.setText("");
                return;
            }
        } else {
            activity.showShortText("年龄不得小于18周岁");
            activity.textView_bbbirthday.setText("");
            return;
        }
    }
}
