/*
 * Whenever ForeignDraftActivity's confirm popup closes, for any reason, records the back time
 * through LocusPassWordUtil using the activity's context.
 */
package com.welmenix.bocaf.source.activity;

import android.widget.PopupWindow;

import com.welmenix.bocaf.source.utils.LocusPassWordUtil;

class ConfirmWindowDismissListener implements PopupWindow.OnDismissListener {
    final ForeignDraftActivity activity;

    ConfirmWindowDismissListener(ForeignDraftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        LocusPassWordUtil.setBackTime(activity.mActivity);
    }
}
