/*
 * One timer tick: sends the current scheduleTime to JSPFVerCodeHandler and decrements it.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Message;

import java.util.TimerTask;

class JSPFVerCodeTimerTask extends TimerTask{
	final JSPFVerCodeActivity activity;
	
	JSPFVerCodeTimerTask(JSPFVerCodeActivity jSPFVerCodeActivity) {
		activity = jSPFVerCodeActivity;
	}

	public void run() {
		Message msg = Message.obtain();
		msg.what = 1;
		// Post-decrement sends the old value, so 60 is shown first. When it was 0 it becomes -1,
		// the timer stops and what turns to 2.
		msg.obj = activity.scheduleTime--;
		
		if(activity.scheduleTime < 0) {
		    activity.timer.cancel();
		    msg.what = 2;
		}
		activity.handler.sendMessage(msg);
	}
}
