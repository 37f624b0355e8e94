/*
 * Reacts to the gesture-password toggle. Turning it on shows the pattern area and prepares the
 * pattern view's stage. Turning it off hides the area and clears the stored gesture flag. In both
 * cases the new state is saved under the "state" key in the activity's SharedPreferences.
 */
package com.welmenix.bocaf.source.activity;

import android.content.SharedPreferences;
import android.view.View;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.view.SlideToggle;

class GesturePwdSwitchListener implements SlideToggle.OnSwitchStateListener {

	final MineSetGesturePwdActivity activity;

	GesturePwdSwitchListener(MineSetGesturePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSwitch(boolean b) {
		// Cleared on both branches, so only a later successful pattern confirmation sets this flag
		// back to true.
		IApplication.isSavePassword = false;
		SharedPreferences.Editor et = activity.sp.edit();
		if (b) {
			activity.passwordLinearLayout.setVisibility(View.VISIBLE);
			et.putBoolean("state", true);
			activity.refreshPassStr();
			if (MineSetGesturePwdActivity.isForgetPassword) {
				activity.defaultPassword = "";
			}
			// An empty default pattern, or any pattern after a forgotten-password flow, starts at
			// the second stage with the setpassword prompt. Otherwise the view starts at its first
			// stage with the setDefaultPassword prompt.
			if ("".equals(activity.defaultPassword)) {
				activity.lpwv.setFirst(false);
				activity.lpwv.setSecond(true);
				activity.showTextView.setText(R.string.setpassword);
			} else {
				activity.lpwv.setFirst(true);
				activity.showTextView.setText(R.string.setDefaultPassword);
			}
			activity.adapter.notifyDataSetChanged();
			activity.gridView.invalidate();
		} else {
			activity.passwordLinearLayout.setVisibility(View.INVISIBLE);
			et.putBoolean("state", false);
			// 关闭手势密码时，将该标志置为false
			MineSetGesturePwdActivity.spUtile.setHandPassword(false);
		}
		// commit writes synchronously, so the saved state is stored before this method returns.
		et.commit();
	}
}
