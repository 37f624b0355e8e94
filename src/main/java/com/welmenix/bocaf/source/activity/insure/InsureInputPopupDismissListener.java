/*
 * PopupWindow dismiss callback for CBInsureInputInfoActivity that passes its mActivity to
 * LocusPassWordUtil.setBackTime on every dismissal of the popup.
 */
package com.welmenix.bocaf.source.activity.insure;

import android.widget.PopupWindow;

import com.welmenix.bocaf.source.utils.LocusPassWordUtil;

class InsureInputPopupDismissListener implements PopupWindow.OnDismissListener {

    final CBInsureInputInfoActivity activity;

    InsureInputPopupDismissListener(CBInsureInputInfoActivity cBInsureInputInfoActivity) {
        activity = cBInsureInputInfoActivity;
    }

    public void onDismiss() {
        LocusPassWordUtil.setBackTime(activity.mActivity);

    }
}
