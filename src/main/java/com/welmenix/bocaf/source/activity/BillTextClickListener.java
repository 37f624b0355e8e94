/*
 * Switches the pager to the page whose index equals the clicked view's id, so each tab view's id
 * must match its page position.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;

class BillTextClickListener implements View.OnClickListener {
    final ForeignExchangeQueryActivity activity;

    BillTextClickListener(ForeignExchangeQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.vp_whcx.setCurrentItem(v.getId());
        // Set after setCurrentItem, because the page listener reads lastclickPos as the previous
        // tab.
        activity.lastclickPos = v.getId();
    }
}
