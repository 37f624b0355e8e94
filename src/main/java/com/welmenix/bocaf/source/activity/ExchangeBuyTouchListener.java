/*
 * Touching the buy control switches the calculator to buy mode and empties both amount fields, so
 * no figure from the other mode remains. Returning false lets the view handle the touch normally.
 */
package com.welmenix.bocaf.source.activity;

import android.view.MotionEvent;
import android.view.View;

class ExchangeBuyTouchListener implements View.OnTouchListener {
    final ForeignExchangeCaculateActivity activity;

    ExchangeBuyTouchListener(ForeignExchangeCaculateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        activity.et_cyje.setText("");
        activity.et_dhje.setText("");
        activity.isBuy = true;
        return false;
    }
}
