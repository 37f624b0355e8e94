/*
 * On each timer tick, posts message 1 with the current updateTime and counts it down. Once
 * updateTime is zero or below, it posts message 2 instead.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Message;

import java.util.TimerTask;

 class CertificateVerCodeCountdownTask extends TimerTask {
	CertificateVerCodeActivity activity;
	CertificateVerCodeCountdownTask(CertificateVerCodeActivity activity) {
		this.activity=activity;
	}

	@Override
	public void run() {
		Message msg = Message.obtain();
		if (activity.updateTime <= 0) {
			msg.what = 2;
		} else {
			msg.what = 1;
			// Post-decrement: from 60 the message carries 60 and updateTime becomes 59.
			msg.obj = activity.updateTime--;
		}
		activity.handler.sendMessage(msg);
	}
}
