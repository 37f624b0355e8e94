/*
 * Updates GsPhoneVerCodeActivity's verification-code button from GsPhoneVerCodeTimerTask messages,
 * on this handler's looper thread. Message 1 locks the button and shows the seconds left. Message
 * 2 unlocks it and restores the default label.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Handler;
import android.os.Message;

import com.welmenix.bocaf.source.R;

class GsPhoneVerCodeHandler extends Handler {
    final GsPhoneVerCodeActivity activity;

    GsPhoneVerCodeHandler(GsPhoneVerCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.button_get_ver_code.setFocusable(false);
                activity.button_get_ver_code.setClickable(false);
                activity.button_get_ver_code.setBackgroundResource(R.drawable.shape_input_ver_code);
                // The seconds go into the string_ver_code_get format, so msg.obj must be an
                // Integer that fits its placeholder.
                activity.button_get_ver_code.setText(String.format(activity.getResources().getString(R.string.string_ver_code_get), (Integer) msg.obj));
                break;
            case 2:
                activity.button_get_ver_code.setFocusable(true);
                activity.button_get_ver_code.setClickable(true);
                activity.button_get_ver_code.setBackgroundResource(R.drawable.shape_input_ver_code_selected);
                activity.button_get_ver_code.setText(activity.getResources().getString(R.string.string_ver_code_click_get));
                // Reset so the next countdown starts from 60 again.
                activity.scheduleTime = 60;
                break;

            default:
                break;
        }
    }

}
