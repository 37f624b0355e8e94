/*
 * Main-thread side of the verification-code countdown. HCHKVerCodeTimerTask sends what=1 with the
 * remaining seconds to disable the button and show the count. It then sends what=2 once, which
 * re-enables the button, restores its text and resets scheduleTime to 60 for the next request.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Handler;
import android.os.Message;

import com.welmenix.bocaf.source.R;

class HCHKVerCodeHandler extends Handler {
	final HCHKVerCodeActivity activity;

	HCHKVerCodeHandler(HCHKVerCodeActivity hCHKVerCodeActivity) {
		activity = hCHKVerCodeActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 1:
			activity.button_get_ver_code.setFocusable(false);
			activity.button_get_ver_code.setClickable(false);
			activity.button_get_ver_code
					.setBackgroundResource(R.drawable.shape_input_ver_code);
			activity.button_get_ver_code.setText(String.format(
					activity.getResources().getString(R.string.string_ver_code_get),
					(Integer) msg.obj));
			break;
		case 2:
			activity.button_get_ver_code.setFocusable(true);
			activity.button_get_ver_code.setClickable(true);
			activity.button_get_ver_code
					.setBackgroundResource(R.drawable.shape_input_ver_code_selected);
			activity.button_get_ver_code.setText(activity.getResources().getString(
					R.string.string_ver_code_click_get));
			activity.scheduleTime = 60;
			break;
		}

	}
}
