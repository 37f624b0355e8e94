/*
 * Applies the file-check countdown to the UI. Message 1001 locks the checkbox and shows the
 * remaining count on the confirm button. Message 1002 unlocks the checkbox and sets the button's
 * final label.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Handler;
import android.os.Message;

import com.welmenix.bocaf.source.R;

 class CheckFileHandler extends Handler {
	CheckFileActivity activity;
		CheckFileHandler(CheckFileActivity checkFileActivity) {
			activity = checkFileActivity;
		}

		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
			case 1001:
				activity.checkbox.setFocusable(false);
				activity.checkbox.setClickable(false);
				// message.obj is the Integer count boxed by CheckFileCountdownTask, placed into
				// the string_delay_check format.
				activity.confirm_btn.setText(String.format(activity
						.getResources().getString(
								R.string.string_delay_check), (Integer) message.obj));
				break;
			case 1002:
				activity.checkbox.setFocusable(true);
				activity.checkbox.setClickable(true);
				activity.confirm_btn
						.setText(activity.getString(R.string.string_check_the_file));
				break;
			}
		}
	}
