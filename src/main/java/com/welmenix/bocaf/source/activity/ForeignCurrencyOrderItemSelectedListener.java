/*
 * Handles the two menu choices of the foreign currency order screen. The use guide reveals the
 * in-page guide layer, and the friendly alert opens the alert screen with tag 15.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.view.View;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.ItemSelectedListener;

class ForeignCurrencyOrderItemSelectedListener implements
		ItemSelectedListener {
	final ForeignCurrencyOrderActivity activity;

	ForeignCurrencyOrderItemSelectedListener(
			ForeignCurrencyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUseGuideSelected() {
		// Scroll back to the top before the guide layer appears, so the guide is seen from the
		// start of the page.
		if (activity.scrollView.getScrollY() > 0) {
			activity.scrollView.scrollTo(0, 0);
		}
        // The guide menu view is hidden in both choices before the layer or the next screen
        // appears.
        activity.guidePageView.setVisibility(View.INVISIBLE);
		activity.ll_guide_page.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFriendlyAlertSelected() {
        activity.guidePageView.setVisibility(View.INVISIBLE);
		Intent intent = new Intent(activity.mActivity,
				FriendlyAlertActivity.class);
		intent.putExtra("tag", 15);
		activity.startActivity(intent);
		// The zoom transition is set right after startActivity so that it applies to this launch.
		activity.overridePendingTransition(R.anim.zoom_out_enter,	R.anim.zoom_out_exit);
	}
}
