/*
 * Base AsyncTask that shows a loading dialog while a task runs. The constructor builds the dialog,
 * onPreExecute shows it, and onPostExecute or dismissDialog closes it. The dialog and the show
 * flag are both static, so all tasks share one dialog and the most recently constructed task sets
 * both.
 */
package com.welmenix.bocaf.source.net;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.welmenix.bocaf.source.activity.AdvertisingInfoActivity;
import com.welmenix.bocaf.source.activity.MessageDetailActivity;
import com.welmenix.bocaf.source.activity.MessageDetailNewActivity;
import com.welmenix.bocaf.source.activity.ShowMessageActivity;

/**
 * 继承AsyncTask
 * 添加提交过程中的等待动画
 *
 * @param <Params>
 * @param <Progress>
 * @param <Result>
 */
public abstract class BOCAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    public Activity mActivity;
    /**
     * Shared by every instance, so constructing a task with showing enabled closes and replaces
     * whatever dialog an earlier task left behind.
     */
    private static BOCLoadingDialog dialog;
    /**
     * 是否显示等待动画
     */
    private static boolean isShow = true;
    /**
     * 保存异常信息的字符串
     */
    protected String exception;


    public BOCAsyncTask(Activity mActivity) {
        this(mActivity, true, true);
    }

    public BOCAsyncTask(Activity mActivity, boolean isCancelOnTouchOutside,
                        boolean isDismissDialogOnCancel) {
        // isDismissDialogOnCancel is passed as the isShow argument, so it decides whether a dialog
        // is created and shown. cancelable is fixed to true.
        this(mActivity, null, isCancelOnTouchOutside, true, isDismissDialogOnCancel);
    }

    public BOCAsyncTask(Activity mActivity, DialogInterface.OnCancelListener onCancelListener,
                        boolean isCancelOnTouchOutside, boolean cancelable, boolean isShow) {
        this.mActivity = mActivity;
        // isShow is static, so this assignment also changes the flag every other task reads in
        // onPreExecute.
        this.isShow = isShow;
        if (this.isShow) {
            if (dialog != null) {
                dialog.close();
            }
            dialog = new BOCLoadingDialog(mActivity);
            // The dialog's close button is made visible only when the host is one of these four
            // activity types.
            if (mActivity instanceof MessageDetailNewActivity
                    || mActivity instanceof MessageDetailActivity
                    || mActivity instanceof AdvertisingInfoActivity
                    || mActivity instanceof ShowMessageActivity) {
                dialog.setCloseVisibility(true);
            }
            dialog.setOnCancelListener(new AsyncTaskCancelListener(this, isCancelOnTouchOutside, cancelable,
                    onCancelListener));
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The static flag is read at execution time, so a task constructed later with isShow false
        // can stop this task's dialog from appearing.
        if (mActivity != null && !mActivity.isFinishing() && dialog != null && isShow) {
            dialog.show();
        }

    }

    @Override
    protected Result doInBackground(Params... params) {
        // Subclasses override this to do the real work; the default result is null.
        return null;
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        // Closes whether or not isShow is set; BOCLoadingDialog.close itself dismisses only a
        // showing dialog.
        if (mActivity != null && !mActivity.isFinishing() && dialog != null) {
            dialog.close();
        }
    }


    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void dismissDialog() {
        if (mActivity != null && !mActivity.isFinishing() && dialog != null) {
            dialog.close();
        }
    }
}
