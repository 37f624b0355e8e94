/*
 * Turns every resize of a BillScrollView into a message with what 1 on the activity's mHandler.
 * The reaction then runs on that handler's thread rather than inside the resize callback.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Message;

import com.welmenix.bocaf.source.view.BillScrollView;

class BillResizeListener implements BillScrollView.OnResizeListener {
    final ForeignExchangeQueryActivity activity;

    BillResizeListener(ForeignExchangeQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnResize(int w, int h, int oldw, int oldh) {

        Message msg = new Message();
        msg.what = 1;
        activity.mHandler.sendMessage(msg);
    }
}
