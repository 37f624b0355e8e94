/*
 * Handles the guide menu of JieHuiActivity. The guide entry hides the menu, shows the guide layout
 * and collapses the money-kind section, unchecking its checkbox so the two stay in step. The alert
 * entry opens FriendlyAlertActivity with tag 12 and a zoom transition.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.view.View;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.ItemSelectedListener;

class JieHuiGuideListener implements ItemSelectedListener {

	final JieHuiActivity activity;

	JieHuiGuideListener(JieHuiActivity jieHuiActivity) {
		activity = jieHuiActivity;
	}

	@Override
	public void onUseGuideSelected() {
		activity.guidePageView.setVisibility(View.INVISIBLE);
		activity.rl_guidepage_is_visible.setVisibility(View.VISIBLE);
		activity.linearLayout_money_kind_visible.setVisibility(View.GONE);
		activity.checkBox_money_kind.setChecked(false);
	}

	@Override
	public void onFriendlyAlertSelected() {
		activity.guidePageView.setVisibility(View.INVISIBLE);
		Intent intent = new Intent(activity.mActivity, FriendlyAlertActivity.class);
		intent.putExtra("tag", 12);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.zoom_out_enter,
				R.anim.zoom_out_exit);
	}
}
