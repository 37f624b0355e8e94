/*
 * Recalculates the exchange result after every global layout except the first, and only when at
 * least one of the two amount fields holds text. The first call just clears isFirst, so the
 * initial layout never triggers exchange().
 */
package com.welmenix.bocaf.source.activity;

import android.text.TextUtils;
import android.view.ViewTreeObserver;

class ExchangeCalculateLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ForeignExchangeCaculateActivity activity;

    ExchangeCalculateLayoutListener(ForeignExchangeCaculateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        if (activity.isFirst) {
            activity.isFirst = false;
        } else {
            if (!TextUtils.isEmpty(activity.et_cyje.getText()) || !TextUtils.isEmpty(activity.et_dhje.getText()))
                activity.exchange();
        }
    }
}
