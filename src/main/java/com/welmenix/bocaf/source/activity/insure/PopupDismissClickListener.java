/*
 * Click handler that only dismisses CBInsureInputInfoActivity's popupWindow, which also fires any
 * dismiss listener set on that popup.
 */
package com.welmenix.bocaf.source.activity.insure;

import android.view.View;

class PopupDismissClickListener implements android.view.View.OnClickListener {

    final CBInsureInputInfoActivity activity;

    PopupDismissClickListener(CBInsureInputInfoActivity cBInsureInputInfoActivity) {
        activity = cBInsureInputInfoActivity;
    }

    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
