/*
 * Reacts to the two entries of the activity's guide menu by hiding guidePageView, then either
 * showing the in-page guide layout or opening GSFriendlyAlertActivity with a zoom transition. All
 * state it touches lives on the GuaShiActivity passed in.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.view.View;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.ItemSelectedListener;

class GuaShiItemSelectedListener implements ItemSelectedListener {

	final GuaShiActivity activity;

	GuaShiItemSelectedListener(GuaShiActivity guaShiActivity) {
		activity = guaShiActivity;
	}

	@Override
	public void onUseGuideSelected() {
		activity.guidePageView.setVisibility(View.INVISIBLE);
		activity.linearLayout_gs_guide_page.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFriendlyAlertSelected() {
		activity.guidePageView.setVisibility(View.INVISIBLE);
		Intent intent = new Intent(activity.mActivity, GSFriendlyAlertActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.zoom_out_enter,
				R.anim.zoom_out_exit);
	}

}
