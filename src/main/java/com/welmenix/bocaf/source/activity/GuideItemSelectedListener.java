/*
 * Handles the help menu of the exchange query screen. The guide option calls showGuideView. The
 * alert option hides guideView and opens FriendlyAlertActivity with tag 14 and a zoom transition,
 * matching the calculator screen.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.view.View;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.ItemSelectedListener;

class GuideItemSelectedListener implements ItemSelectedListener {
    final ForeignExchangeQueryActivity activity;

    GuideItemSelectedListener(ForeignExchangeQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUseGuideSelected() {
        activity.showGuideView();
    }

    @Override
    public void onFriendlyAlertSelected() {
        activity.guideView.setVisibility(View.INVISIBLE);
        Intent intent = new Intent(activity.mActivity,
                FriendlyAlertActivity.class);
        intent.putExtra("tag", 14);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);
    }
}
