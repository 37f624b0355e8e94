/*
 * Restores the tab strip's state: scrolls to the selected tab at itemWidth times lastclickPos,
 * underlines that tab, then starts the strip's scroller task.
 */
package com.welmenix.bocaf.source.activity;

import com.welmenix.bocaf.source.R;

class InitScrollRunnable implements Runnable {
    final ForeignExchangeQueryActivity activity;

    InitScrollRunnable(ForeignExchangeQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hs_bill.scrollTo(activity.itemWidth * activity.lastclickPos, 0);
        activity.ll_bill.getChildAt(activity.lastclickPos).setBackgroundResource(R.drawable.red_line);
        activity.hs_bill.startScrollerTask(); //初始化滚动条位置
    }
}
