/*
 * Reacts to the exchange calculator's help menu. The guide option shows the overlay guide; the
 * friendly-alert option hides it and opens FriendlyAlertActivity.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.view.View;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.ItemSelectedListener;

class ExchangeCalculateGuideListener implements ItemSelectedListener {
    final ForeignExchangeCaculateActivity activity;

    ExchangeCalculateGuideListener(ForeignExchangeCaculateActivity activity) {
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
        // Tag 14 is the same value GuideItemSelectedListener sends from the query screen.
        intent.putExtra("tag", 14);
        activity.startActivity(intent);
        // Called right after startActivity so the zoom animation applies to this transition.
        activity.overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);
    }
}
