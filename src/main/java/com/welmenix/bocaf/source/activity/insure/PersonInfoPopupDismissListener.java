/*
 * PopupWindow dismiss callback for CBInsurePersonInfoActivity that passes its mActivity to
 * LocusPassWordUtil.setBackTime on every dismissal.
 */
package com.welmenix.bocaf.source.activity.insure;

import android.widget.PopupWindow;

import com.welmenix.bocaf.source.utils.LocusPassWordUtil;

class PersonInfoPopupDismissListener implements PopupWindow.OnDismissListener {

    final CBInsurePersonInfoActivity activity;

    PersonInfoPopupDismissListener(CBInsurePersonInfoActivity cBInsurePersonInfoActivity) {
        activity = cBInsurePersonInfoActivity;
    }

    public void onDismiss() {
        LocusPassWordUtil.setBackTime(activity.mActivity);

    }
}
