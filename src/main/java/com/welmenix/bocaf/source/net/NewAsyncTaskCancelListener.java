package com.welmenix.bocaf.source.net;

import android.content.DialogInterface;

/**
 * Cancel of BOCNewAsyncTask's loading dialog: cancels the task when isCancel is set, leaves the
 * screen when isCanBack is set, then tells the caller's listener.
 */
class NewAsyncTaskCancelListener implements DialogInterface.OnCancelListener {
    final BOCNewAsyncTask<?, ?, ?> task;
    final boolean isCancel;
    final boolean isCanBack;
    final DialogInterface.OnCancelListener listener;

    NewAsyncTaskCancelListener(BOCNewAsyncTask<?, ?, ?> task, boolean isCancel, boolean isCanBack,
                               DialogInterface.OnCancelListener listener) {
        this.task = task;
        this.isCancel = isCancel;
        this.isCanBack = isCanBack;
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (isCancel) {
            task.cancel(true);
        }
        // mActivity may be null; then only the cancel and the caller's listener run.
        if (isCanBack && task.mActivity != null) {
            task.mActivity.finish();
        }
        // The caller's listener runs last, after the task is cancelled and the screen is finished.
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }
}
