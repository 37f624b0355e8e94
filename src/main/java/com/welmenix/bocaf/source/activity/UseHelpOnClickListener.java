/*
 * On click, a user with a non-empty userid has user data set and is sent to the gesture password
 * setup. Otherwise the main screen opens only when fromWhere is -1.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.utils.LocusPassWordUtil;

class UseHelpOnClickListener implements View.OnClickListener {
	UseHelpActivity activity;
	 UseHelpOnClickListener(UseHelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!TextUtils.isEmpty(IApplication.userid)) {
			LocusPassWordUtil.setUserData(activity.mActivity);
			Intent intent = new Intent(activity, MineSetGesturePwdActivity.class);
			activity.startActivity(intent);
		} else {
			if (activity.fromWhere == -1) {
				Intent intent = new Intent(activity, MainActivity.class);
				activity.startActivity(intent);
			}
		}

		// mActivity is finished in every branch, including when no activity is started.
		activity.mActivity.finish();
	}
}
