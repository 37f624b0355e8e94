/*
 * Shows or hides the left and right scroll arrows of the currency tab strip as it reaches an edge
 * or the middle. The right edge hides only the right arrow and the left edge hides only the left
 * one. The middle shows both, and a plain stop only logs.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;

import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.view.ScrollViewCustom;

class BillScrollStopListener implements ScrollViewCustom.OnScrollStopListner {
    final ForeignExchangeQueryActivity activity;

    BillScrollStopListener(ForeignExchangeQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollToRightEdge() {
        Logger.d("到最右边");
        //更新左右滑动标识
        activity.iv_right_hidden.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onScrollToMiddle() {
        Logger.d("到中间");
        //更新左右滑动标识
        activity.iv_left_hidden.setVisibility(View.VISIBLE);
        activity.iv_right_hidden.setVisibility(View.VISIBLE);
    }

    @Override
    public void onScrollToLeftEdge() {
        Logger.d("到最左边");
        //更新左右滑动标识
        activity.iv_left_hidden.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onScrollStoped() {
        Logger.d("滑动停止");
    }

}
