/*
 * Keeps the two gender radio buttons in step with the selection: the checked button shows the
 * label as text and the other shows it as a hint. The choice is recorded in the shared cbiBean.sex
 * as "1" or "0".
 */
package com.welmenix.bocaf.source.activity.insure;

import android.widget.RadioGroup;

import com.welmenix.bocaf.source.R;

class GenderCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    final CBInsurePersonInfoActivity activity;

    GenderCheckListener(CBInsurePersonInfoActivity cBInsurePersonInfoActivity) {
        activity = cBInsurePersonInfoActivity;
    }

    public void onCheckedChanged(RadioGroup radiogroup, int i) {
        if (R.id.rb_man == i) {
            activity.rb_man.setText(R.string.string_chinabankinsurea_beibaoren_gender_man);
            activity.rb_woman.setText("");
            activity.rb_woman.setHint(R.string.string_chinabankinsurea_beibaoren_gender_woman);
            CBInsureInputInfoActivity.cbiBean.sex = "1";
            return;
        } else {
            activity.rb_man.setHint(R.string.string_chinabankinsurea_beibaoren_gender_man);
            activity.rb_man.setText("");
            activity.rb_woman.setText(R.string.string_chinabankinsurea_beibaoren_gender_woman);
            activity.gender = "\u5973";
            CBInsureInputInfoActivity.cbiBean.sex = "0";
            return;
        }
    }
}
