/*
 * Runs once per timer tick, posting the current scheduleTime to HCHKVerCodeHandler.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Message;

import java.util.TimerTask;

class HCHKVerCodeTimerTask extends TimerTask {
	final HCHKVerCodeActivity activity;

	HCHKVerCodeTimerTask(HCHKVerCodeActivity hCHKVerCodeActivity) {
		activity = hCHKVerCodeActivity;
	}

	public void run() {
		Message msg = Message.obtain();
		msg.what = 1;
		// Post-decrement sends the old value: 60 is shown while scheduleTime becomes 59. At 0 it
		// turns to -1, the timer stops and what becomes 2, so the button shows 60 down to 1.
		msg.obj = activity.scheduleTime--;

		if (activity.scheduleTime < 0) {
			activity.timer.cancel();
			msg.what = 2;
		}
		activity.handler.sendMessage(msg);
	}
}
