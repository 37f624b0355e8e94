/*
 * Drives the verification-code button from the countdown task's messages. Message 1 disables the
 * button and shows the remaining count. Message 2 stops the timer and restores the button so a new
 * code can be requested.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Handler;
import android.os.Message;

import com.welmenix.bocaf.source.R;

 class CertificateVerCodeHandler extends Handler {
	CertificateVerCodeActivity activity;
	
	CertificateVerCodeHandler(CertificateVerCodeActivity activity) {
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.button_get_ver_code.setFocusable(false);
			activity.button_get_ver_code.setClickable(false);
			activity.button_get_ver_code.setBackgroundResource(R.drawable.shape_input_ver_code);
			String answer = activity.getResources().getString(R.string.string_ver_code_get);
			// msg.obj is the Integer boxed by the countdown task; it fills the placeholder in the
			// string_ver_code_get format.
			answer = String.format(answer, (Integer) msg.obj);
			activity.button_get_ver_code.setText(answer);
			break;

		case 2:
			// The null check lets a repeated message 2 run after the timer has already been
			// cancelled and cleared.
			if (activity.timer != null) {
				activity.timer.cancel();
				activity.timer = null;
			}
			activity.button_get_ver_code.setFocusable(true);
			activity.button_get_ver_code.setClickable(true);
			activity.button_get_ver_code.setBackgroundResource(R.drawable.shape_input_ver_code_selected);
			activity.button_get_ver_code.setText(activity.getResources().getString(R.string.string_ver_code_click_get));
			break;
		}
	}
}
