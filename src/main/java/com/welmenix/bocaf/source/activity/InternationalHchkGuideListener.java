/*
 * Handles the guide menu of InternationalHchkActivity. The guide entry scrolls to the top,
 * highlights the first nav item with 0.3 and shows the guide overlay. The alert entry opens
 * FriendlyAlertActivity with tag 11 and a zoom transition.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.view.View;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.ItemSelectedListener;

class InternationalHchkGuideListener implements ItemSelectedListener {

	final InternationalHchkActivity activity;

	InternationalHchkGuideListener(InternationalHchkActivity internationalHchkActivity) {
		activity = internationalHchkActivity;
	}

	@Override
	public void onUseGuideSelected() {
		if (activity.scrollView.getScrollY() > 0) {
			activity.scrollView.scrollTo(0, 0);
		}
		activity.setNav1Selected(0.3f);
		activity.guidePageView.setVisibility(View.INVISIBLE);
		activity.relativeLayout_guide_page.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFriendlyAlertSelected() {
		activity.guidePageView.setVisibility(View.INVISIBLE);
		Intent intent = new Intent(activity.mActivity, FriendlyAlertActivity.class);
		// Tag 11 distinguishes this caller from JieHuiGuideListener, which opens the same screen
		// with 12.
		intent.putExtra("tag", 11);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.zoom_out_enter,
				R.anim.zoom_out_exit);
	}
}
