/*
 * Scrolls the tab strip horizontally to an x equal to lastclickPos, keeping y at 0.
 */
package com.welmenix.bocaf.source.activity;

class GuideScrollRunnable implements Runnable {
    final ForeignExchangeQueryActivity activity;

    GuideScrollRunnable(ForeignExchangeQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hs_bill.scrollTo(activity.lastclickPos, 0);
    }
}
