package com.welmenix.bocaf.source.net;

import android.app.Activity;
import android.view.View;

/**
 * Close button of the loading dialog: closes the dialog and leaves the screen that waits on it.
 */
class CloseActivityClickListener implements View.OnClickListener {
    final BOCLoadingDialog dialog;
    final Activity activity;

    /**
     * Both must be non-null, since onClick calls them without a check.
     */
    CloseActivityClickListener(BOCLoadingDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.close();
        activity.finish();
    }
}
