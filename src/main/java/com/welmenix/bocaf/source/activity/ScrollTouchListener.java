/*
 * Starts the tab strip's scroller task when a finger lifts off. It returns false so the scroll
 * view still gets every touch event and scrolls normally.
 */
package com.welmenix.bocaf.source.activity;

import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener implements View.OnTouchListener {
    final ForeignExchangeQueryActivity activity;

    ScrollTouchListener(ForeignExchangeQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.hs_bill.startScrollerTask();
        }
        return false;
    }
}
