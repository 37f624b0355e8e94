/*
 * Main-thread side of the JSPF countdown. what=1 disables btnGet and shows the number in msg.obj;
 * what=2 re-enables it, restores its label and resets scheduleTime to 60.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Handler;
import android.os.Message;

class JSPFVerCodeHandler extends Handler{
	final JSPFVerCodeActivity activity;
	
	JSPFVerCodeHandler(JSPFVerCodeActivity jSPFVerCodeActivity) {
		activity = jSPFVerCodeActivity;
	}
	
	@Override
	public void handleMessage(Message msg){
		switch (msg.what) {

		case 1:
			activity.btnGet.setClickable(false);		
			activity.btnGet.setText(String.valueOf(msg.obj));
			break;
		case 2:
		    activity.btnGet.setClickable(true);
		    activity.btnGet.setText("获取");
		    activity.scheduleTime = 60;
			break;

		}
	}
}
