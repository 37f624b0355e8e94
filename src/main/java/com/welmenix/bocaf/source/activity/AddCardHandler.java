/*
 * Closes the add-card screen on message 1 or 2. For message 2 with activity state 5, it first sets
 * result 10001 and stores the real-name flag as true.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Handler;
import android.os.Message;

 class AddCardHandler extends Handler {
	AddCardActivity activity;
	
	AddCardHandler(AddCardActivity activity) {
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.finish();
			break;
		case 2:
			int state = activity.mState;
			if (state == 5) {
				activity.setResult(10001);
				AddCardActivity.spUtile.setRealName(true);
			}
			
			activity.finish();
			
			break;
		}
	}
}
