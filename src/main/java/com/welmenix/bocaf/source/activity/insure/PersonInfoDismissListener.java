/*
 * Dialog dismiss callback for CBInsurePersonInfoActivity that passes its mActivity to
 * LocusPassWordUtil.setBackTime each time the dialog closes, however it was closed.
 */
package com.welmenix.bocaf.source.activity.insure;

import android.content.DialogInterface;

import com.welmenix.bocaf.source.utils.LocusPassWordUtil;

class PersonInfoDismissListener implements DialogInterface.OnDismissListener {

    final CBInsurePersonInfoActivity activity;

    PersonInfoDismissListener(CBInsurePersonInfoActivity cBInsurePersonInfoActivity) {
        activity = cBInsurePersonInfoActivity;
    }

    public void onDismiss(DialogInterface paramDialogInterface) {
        LocusPassWordUtil.setBackTime(activity.mActivity);

    }
}
