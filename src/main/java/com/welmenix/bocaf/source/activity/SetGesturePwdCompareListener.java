/*
 * Handles the first step of changing the gesture password, checking the old gesture. A
 * comma-separated result marks its cells in gridLists; if verifyPassword accepts it, it is kept as
 * defaultPassword and the lock view moves to stage two, otherwise an error text is shown. The
 * too-short string gets its own error prompt.
 */
package com.welmenix.bocaf.source.activity;

import android.graphics.Color;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.view.LocusPassWordView;

class SetGesturePwdCompareListener implements LocusPassWordView.OnCompareListener {
final MineSetGesturePwdActivity activity;
 SetGesturePwdCompareListener(MineSetGesturePwdActivity activity){
	 this.activity =activity;
 }
	@Override
	public void onCompare(String result) {
		IApplication.isSavePassword = false;
		Logger.e("compare", result);
		// Example: "2,4,6" sets gridLists[2], [4] and [6] to "1"; each piece must be a valid
		// index.
		if (result.contains(",")) {
			activity.refreshPassStr();
			String[] str = result.split(",");
			for (int i = 0; i < str.length; i++) {
				activity.gridLists[Integer.parseInt(str[i])] = "1";
			}
			activity.adapter.notifyDataSetChanged();
			activity.gridView.postInvalidate();
			if (activity.lpwv.verifyPassword(result)) {
				activity.defaultPassword = result;
				activity.showTextView.setText(R.string.inputNewPassword);
				activity.showTextView.setTextColor(Color.WHITE);
				activity.lpwv.setFirst(false);
				activity.lpwv.setSecond(true);
			} else {
				activity.showTextView
						.setText(R.string.originalPasswordInputError);
				activity.showTextView.setTextColor(activity.getResources()
						.getColor(R.color.hand_less_error));
			}
		} else if (activity.getResources()
				.getString(R.string.passwordistooshortinputagain)
				.equals(result)) {
			activity.showTextView.setText(R.string.handpasswordless);
			activity.showTextView.setTextColor(activity.getResources()
					.getColor(R.color.hand_less_error));
		}

	}

}
