/*
 * Dialog dismiss callback for CBInsureInputInfoActivity that passes the activity's mActivity to
 * LocusPassWordUtil.setBackTime each time the dialog closes, whatever closed it.
 */
package com.welmenix.bocaf.source.activity.insure;

import android.content.DialogInterface;

import com.welmenix.bocaf.source.utils.LocusPassWordUtil;

class InsureInputDismissListener implements DialogInterface.OnDismissListener {

    final CBInsureInputInfoActivity activity;

    InsureInputDismissListener(CBInsureInputInfoActivity cBInsureInputInfoActivity) {
        activity = cBInsureInputInfoActivity;
    }

    public void onDismiss(DialogInterface paramDialogInterface) {
        LocusPassWordUtil.setBackTime(activity.mActivity);

    }
}
