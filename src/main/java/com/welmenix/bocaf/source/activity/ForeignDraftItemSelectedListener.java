/*
 * Handles the two menu choices of the foreign draft screen. The use guide shows the activity's
 * guide view, and the friendly alert opens the alert screen with tag 19.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.view.View;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.ItemSelectedListener;

class ForeignDraftItemSelectedListener implements ItemSelectedListener {
	final ForeignDraftActivity activity;

	ForeignDraftItemSelectedListener(ForeignDraftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUseGuideSelected() {
		activity.showGuideView();
	}

	@Override
	public void onFriendlyAlertSelected() {
        // Hide the guide page before opening the alert; the zoom transition is set right after
        // startActivity so that it takes effect.
        activity.guidePageView.setVisibility(View.INVISIBLE);
		Intent intent = new Intent(activity.mActivity,
				FriendlyAlertActivity.class);
		intent.putExtra("tag", 19);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.zoom_out_enter,	R.anim.zoom_out_exit);
	}
}
