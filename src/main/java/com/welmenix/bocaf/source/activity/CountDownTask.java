/*
 * Timer tick for the verification-code countdown. Each run posts the remaining second to the
 * activity's handler, and a final message 2 when time runs out.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Message;

import java.util.TimerTask;

class CountDownTask extends TimerTask {
    final FraudVerCodeActivity activity;

    CountDownTask(FraudVerCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = Message.obtain();
        message.what = 1;
        // Post-decrement sends the old value. Starting from 60, the ticks show 60 down to 1. On
        // the tick where scheduleTime goes from 0 to -1, the timer is cancelled and message 2 is
        // sent instead.
        message.obj = activity.scheduleTime--;
        if (activity.scheduleTime < 0) {
            activity.timer.cancel();
            message.what = 2;
        }
        activity.handler.sendMessage(message);
    }

}
