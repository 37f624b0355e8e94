/*
 * Handles the two menu choices of the exchange repay screen. The use guide shows the activity's
 * guide view, and the friendly alert opens the alert screen with tag 13.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.view.View;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.ItemSelectedListener;

class ExchangRepayItemSelectedListener implements ItemSelectedListener {
	final ExchangRepayActivity activity;

	ExchangRepayItemSelectedListener(ExchangRepayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUseGuideSelected() {
		activity.showGuideView();
	}

	@Override
	public void onFriendlyAlertSelected() {
        // Hide the guide page first, then open the alert. The zoom transition is applied right
        // after startActivity so that it affects this launch.
        activity.guidePageView.setVisibility(View.INVISIBLE);
		Intent intent = new Intent(activity.mActivity,
				FriendlyAlertActivity.class);
		intent.putExtra("tag", 13);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.zoom_out_enter,	R.anim.zoom_out_exit);
	}
}
