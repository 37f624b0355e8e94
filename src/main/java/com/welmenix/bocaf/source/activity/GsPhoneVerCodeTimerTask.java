/*
 * Per-second countdown tick for GsPhoneVerCodeActivity. It runs on the Timer thread and reaches
 * the UI through the activity's handler.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Message;

import java.util.TimerTask;

class GsPhoneVerCodeTimerTask extends TimerTask {
    final GsPhoneVerCodeActivity activity;

    GsPhoneVerCodeTimerTask(GsPhoneVerCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = Message.obtain();
        message.what = 1;
        // Sends the value before decrementing, so 60 down to 1 are shown. Once scheduleTime drops
        // below 0, the timer stops and message 2 is sent.
        message.obj = activity.scheduleTime--;
        if (activity.scheduleTime < 0) {
            activity.timer.cancel();
            message.what = 2;
        }
        activity.handler.sendMessage(message);

    }

}
