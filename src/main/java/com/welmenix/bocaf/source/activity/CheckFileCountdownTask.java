/*
 * Counts down the file-check delay on each timer tick. It posts 1001 with the current count, or
 * 1002 once count drops below zero, when it also cancels the timer.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

 class CheckFileCountdownTask extends TimerTask {
	private CheckFileActivity activity;
	private Timer timer;

	CheckFileCountdownTask(CheckFileActivity activity, Timer timer) {
		this.activity=activity;
		this.timer=timer;
	}

	@Override
	public void run() {
		Message message = Message.obtain();
		message.what = 1001;
		// obj takes the value before the decrement, so count 0 posts 1002 carrying 0, and count
		// becomes -1.
		message.obj = activity.count--;
		if (activity.count < 0) {
			timer.cancel();
			message.what = 1002;
		}
		activity.handler.sendMessage(message);
	}
}
