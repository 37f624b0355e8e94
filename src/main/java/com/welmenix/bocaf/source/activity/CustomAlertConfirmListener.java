/*
 * Confirm handler for the custom alert: the real-name verification message leads to the add-card
 * screen, and other alerts return their index code as the result.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.view.View;

class CustomAlertConfirmListener implements View.OnClickListener {
	final CustomAlertActivity activity;

	CustomAlertConfirmListener(CustomAlertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String str = "您尚未实名认证，请前去签约新卡！";
		// When indexCode is -1 and the message is any other text, no result is set, but the alert
		// still closes below.
		if (activity.indexCode == -1 || str.equals(activity.msg)) {
			if (str.equals(activity.msg)) {
				Intent intent = new Intent(activity.mActivity, AddCardActivity.class);
				intent.putExtra("code", activity.indexCode);
				activity.startActivity(intent);
				// Also finishes the activity held in EtokenBindActivity's static activity field.
				EtokenBindActivity.activity.finish();
			}
		} else {
			activity.setResult(activity.indexCode);
		}

		activity.mActivity.finish();
	}
}
