/*
 * Handles the check step of changing the gesture password: when a multi-cell gesture arrives, the
 * grid is redrawn from it, the prompt changes to resetInputNewPassword and the lock view moves to
 * its third stage.
 */
package com.welmenix.bocaf.source.activity;

import android.graphics.Color;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.view.LocusPassWordView;

class SetGesturePwdCheckListener implements LocusPassWordView.onCheckListener {
	final MineSetGesturePwdActivity activity;

	SetGesturePwdCheckListener(MineSetGesturePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheck(String result) {
		IApplication.isSavePassword = false;
		Logger.e("check", result);
		// A result with no comma leaves the grid, the prompt and the stage untouched.
		if (result.contains(",")) {
			activity.refreshPassStr();
			String[] str = result.split(",");
			for (int i = 0; i < str.length; i++) {
				activity.gridLists[Integer.parseInt(str[i])] = "1";
			}
			activity.gridView.postInvalidate();
			activity.adapter.notifyDataSetChanged();
			activity.showTextView.setText(R.string.resetInputNewPassword);
			activity.showTextView.setTextColor(Color.WHITE);
			activity.lpwv.setFirst(false);
			activity.lpwv.setSecond(false);
			activity.lpwv.setThird(true);
		}
	}

}
