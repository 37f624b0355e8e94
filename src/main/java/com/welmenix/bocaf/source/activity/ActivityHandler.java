/*
 * Updates the verification-code button of a FraudVerCodeActivity from CountDownTask messages, on
 * the thread whose looper this handler is bound to. Message 1 locks the button and shows the
 * seconds left, taken from msg.obj. Message 2 unlocks the button and restores the default label.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Handler;
import android.os.Message;

import com.welmenix.bocaf.source.R;

class ActivityHandler extends Handler {
    final FraudVerCodeActivity activity;

    ActivityHandler(FraudVerCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.button_get_ver_code.setFocusable(false);
                activity.button_get_ver_code.setClickable(false);
                activity.button_get_ver_code.setBackgroundResource(R.drawable.shape_input_ver_code);
                // msg.obj must be an Integer; for obj 42 the label reads "42秒后重新获取".
                activity.button_get_ver_code.setText((Integer) msg.obj + "秒后重新获取");
                break;
            case 2:
                activity.button_get_ver_code.setFocusable(true);
                activity.button_get_ver_code.setClickable(true);
                activity.button_get_ver_code.setBackgroundResource(R.drawable.shape_input_ver_code_selected);
                activity.button_get_ver_code.setText(activity.getResources().getString(R.string.string_ver_code_click_get));
                // Reset so the next countdown starts again from 60.
                activity.scheduleTime = 60;
                break;
            default:
                break;
        }
    }
}
