/*
 * Handles GouHuiActivity's help menu. The guide option hides the guide page view, shows the
 * in-page guide layout and collapses the currency-kind list. The alert option opens
 * FriendlyAlertActivity with a zoom transition.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.view.View;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.ItemSelectedListener;

class GouHuiGuideListener implements ItemSelectedListener {
    final GouHuiActivity activity;

    GouHuiGuideListener(GouHuiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUseGuideSelected() {
        activity.guidePageView.setVisibility(View.INVISIBLE);
        activity.rl_guidepage_is_visible.setVisibility(View.VISIBLE);
        activity.linearLayout_money_kind.setVisibility(View.GONE);
        // Unchecked together with hiding the list, so the checkbox matches the collapsed state.
        activity.checkBox_money_kind.setChecked(false);
    }

    @Override
    public void onFriendlyAlertSelected() {
        activity.guidePageView.setVisibility(View.INVISIBLE);
        Intent intent = new Intent(activity.mActivity,
                FriendlyAlertActivity.class);
        // Tag 12, unlike the 14 used by the exchange screens.
        intent.putExtra("tag", 12);//友情提醒
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);
    }
}
