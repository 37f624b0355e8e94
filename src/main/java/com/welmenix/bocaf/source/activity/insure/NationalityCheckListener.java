/*
 * Keeps the nationality radio buttons in step with the selection: the checked button shows its
 * label as text and the other shows it as a hint. The choice is kept in two places: as "是"/"否" in
 * the activity's isEurope and as "1"/"0" in the shared cbiBean.isPlainNation.
 */
package com.welmenix.bocaf.source.activity.insure;

import android.widget.RadioGroup;

import com.welmenix.bocaf.source.R;

class NationalityCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    final CBInsurePersonInfoActivity activity;

    NationalityCheckListener(CBInsurePersonInfoActivity cBInsurePersonInfoActivity) {
        activity = cBInsurePersonInfoActivity;
    }

    public void onCheckedChanged(RadioGroup radiogroup, int i) {
        radiogroup.getChildCount();
        if (R.id.rb_yes == i) {
            activity.rb_yes.setText(R.string.string_chinabankinsurea_toubaoren_country_yes);
            activity.rb_no.setHint(R.string.string_chinabankinsurea_toubaoren_country_no);
            activity.rb_no.setText("");
            activity.isEurope = "是";
            CBInsureInputInfoActivity.cbiBean.isPlainNation = "1";
            return;
        } else {
            activity.rb_yes.setText("");
            activity.rb_yes.setHint(R.string.string_chinabankinsurea_toubaoren_country_yes);
            activity.rb_no.setText(R.string.string_chinabankinsurea_toubaoren_country_no);
            activity.isEurope = "否";
            CBInsureInputInfoActivity.cbiBean.isPlainNation = "0";
            return;
        }
    }
}
