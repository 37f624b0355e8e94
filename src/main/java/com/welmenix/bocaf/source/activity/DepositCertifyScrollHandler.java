/*
 * Handler that, on message 1, smoothly scrolls the activity's content scroll view to y = 1000; any
 * other message is ignored. DepositCertifyFocusListener sends that message.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Handler;
import android.os.Message;

class DepositCertifyScrollHandler extends Handler {
	final DepositCertifyActivity activity;

	DepositCertifyScrollHandler(DepositCertifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.contentScrollView.smoothScrollTo(0, 1000);
		}
	}
}
