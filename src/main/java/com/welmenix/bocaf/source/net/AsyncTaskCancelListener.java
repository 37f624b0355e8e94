package com.welmenix.bocaf.source.net;

import android.content.DialogInterface;
import android.os.AsyncTask;

/**
 * Cancel of BOCAsyncTask's loading dialog: cancels the task when it may be cancelled, then tells
 * the caller's listener.
 */
class AsyncTaskCancelListener implements DialogInterface.OnCancelListener {
    final AsyncTask<?, ?, ?> task;
    final boolean cancelable;
    final DialogInterface.OnCancelListener listener;

    AsyncTaskCancelListener(AsyncTask<?, ?, ?> task, boolean isCancelOnTouchOutside, boolean cancelable,
                            DialogInterface.OnCancelListener listener) {
        // Touch-outside is the dialog's own setting (BOCLoadingDialog is not cancelable at all).
        this.task = task;
        this.cancelable = cancelable;
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (cancelable) {
            // cancel(true) may interrupt the worker thread, stopping a blocking request in
            // doInBackground.
            task.cancel(true);
        }
        // The caller's listener runs even when the task may not be cancelled.
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }
}
