/*
 * Click handler for option 1. With no user id, it opens LoginOrRegisterActivity and passes
 * AirTicketServiceActivity's class name as the activityName extra. Otherwise it sets thirdType to
 * 1 and shows that dialog.
 */
package com.welmenix.bocaf.source.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welmenix.bocaf.source.activity.AirTicketServiceActivity;
import com.welmenix.bocaf.source.activity.LoginOrRegisterActivity;

class TransactThirdType1ClickListener implements View.OnClickListener {
	private final TransactFragment fragment;

	TransactThirdType1ClickListener(TransactFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// TextUtils.isEmpty is true for both null and an empty string, so either counts as logged
		// out.
		if (TextUtils.isEmpty(fragment.userid) == true) {
			Intent intent = new Intent(BaseFragment.mActivity,
					LoginOrRegisterActivity.class);
			intent.putExtra("activityName", AirTicketServiceActivity.class
					.getName());
			fragment.startActivity(intent);
		} else {
			fragment.thirdType = 1;
			fragment.showDialog(fragment.thirdType);
		}
	}
}
