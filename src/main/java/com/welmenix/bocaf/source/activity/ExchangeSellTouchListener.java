/*
 * Mirror of the buy listener. Touching the sell control empties both amount fields and sets isBuy
 * to false, then returns false so the view still handles the touch.
 */
package com.welmenix.bocaf.source.activity;

import android.view.MotionEvent;
import android.view.View;

class ExchangeSellTouchListener implements View.OnTouchListener {
    final ForeignExchangeCaculateActivity activity;

    ExchangeSellTouchListener(ForeignExchangeCaculateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        activity.et_cyje.setText("");
        activity.et_dhje.setText("");
        activity.isBuy = false;
        return false;
    }
}
