/*
 * Runs background work behind one loading dialog shared by all tasks, and offers static helpers
 * that open alert screens and a helper that sends the user to log in again. The constructor sets
 * the shared show flag and, when it is true, closes the previous dialog and builds a new one for
 * the given activity. onPreExecute shows that dialog and onPostExecute closes it, both only while
 * the activity is not finishing. Because the dialog and the show flag are static, each newly
 * constructed task changes what earlier, still-running tasks will show or close.
 */
package com.welmenix.bocaf.source.net;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.AdvertisingInfoActivity;
import com.welmenix.bocaf.source.activity.AlertActivity;
import com.welmenix.bocaf.source.activity.CustomAlertActivity;
import com.welmenix.bocaf.source.activity.LoginOrRegisterActivity;
import com.welmenix.bocaf.source.activity.MessageDetailActivity;
import com.welmenix.bocaf.source.activity.MessageDetailNewActivity;
import com.welmenix.bocaf.source.activity.ShowMessageActivity;
import com.welmenix.bocaf.source.activity.transactionquery.TransactionDetailActivity;
import com.welmenix.bocaf.source.activity.transactionquery.TransactionQueryActivity;
import com.welmenix.bocaf.source.activity.transactionquery.TransactionRecordActivity;
import com.welmenix.bocaf.source.app.IApplication;

/**
 * @category 自定义AsyncTask类，解决创建AsyncTask重复代码
 */
public abstract class BOCNewAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    protected Activity mActivity;
    protected BOCNetLib netLib;
    /**
     * Static, so every task shares one loading dialog; constructing a task with isShow true
     * closes the dialog any earlier task still holds before replacing it.
     */
    private static BOCLoadingDialog dialog;
    protected String exception;
    protected ResponseCallBack callBack;
    /**
     * Static like the dialog: every constructor overwrites it, and setShow changes it for all
     * tasks, so the most recent value decides whether any task's onPreExecute shows the dialog.
     */
    private static boolean isShow = true;

    /**
     * Defaults to a cancelable task that shows the loading dialog.
     */
    public BOCNewAsyncTask(Activity activity) {
        this(activity, true, true);
    }

    public BOCNewAsyncTask(Activity activity, boolean isCancel, boolean isShow) {
        // Supplies no extra cancel listener and allows the back key.
        this(activity, null, isCancel, true, isShow);
    }

    /**
     * 创建任务，需要时创建加载对话框
     *
     * @param activity
     * @param onCancelListener --设置对话框取消事件
     * @param isCancel         --传给对话框取消事件
     * @param isCanBack        --传给对话框取消事件
     * @param isShow           --是否显示对话框
     */
    public BOCNewAsyncTask(Activity activity,
                           DialogInterface.OnCancelListener onCancelListener, boolean isCancel,
                           boolean isCanBack, boolean isShow) {
        mActivity = activity;
        BOCNewAsyncTask.isShow = isShow;
        // Each task gets its network helper from BOCNetLib.getInstance with the task's activity.
        netLib = BOCNetLib.getInstance(mActivity);
        if (BOCNewAsyncTask.isShow) {
            // The earlier dialog is closed before the shared reference is replaced, so it is not
            // left open with nothing pointing to it.
            if (dialog != null) {
                dialog.close();
            }
            dialog = new BOCLoadingDialog(activity);
            // Only on these four message and advertising screens does the loading dialog show its
            // close control.
            if (activity instanceof MessageDetailNewActivity || activity instanceof MessageDetailActivity || activity instanceof AdvertisingInfoActivity || activity instanceof ShowMessageActivity) {
                dialog.setCloseVisibility(true);
            }
            // The listener gets this task and both flags, so cancelling the dialog can act on the
            // task that built it.
            dialog.setOnCancelListener(new NewAsyncTaskCancelListener(this, isCancel, isCanBack, onCancelListener));
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (mActivity != null && !mActivity.isFinishing()) {
            // The dialog may belong to a later task, because the reference is shared.
            if (dialog != null && isShow) {
                dialog.show();
            }
        }
    }

    @Override
    protected Result doInBackground(Params... arg0) {
        // Returns null unless a subclass overrides it, and onPostExecute then receives null.
        return null;
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        if (mActivity != null && !mActivity.isFinishing()) {
            // Closes the shared dialog whatever isShow holds, even when a later task created it.
            if (dialog != null) {
                dialog.close();
            }
        }
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * Closes the dialog under the same finishing check as onPostExecute, for callers that stop
     * before the task finishes.
     */
    public void dismissDialog() {
        if (mActivity != null && !mActivity.isFinishing()) {
            if (dialog != null) {
                dialog.close();
            }
        }
    }

    /**
     * 设置回调
     */
    public void setCallBack(ResponseCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 提示框为短时间，无按钮事件处理
     *
     * @param activity activity
     * @param msg      提示内容
     */
    public static void alertDialog(Activity activity, String msg) {
        // Short display, a single button and no result awaited, because code is -1.
        alertDialog(activity, false, msg, -1, false);
    }

    /**
     * 提示框，事件处理
     *
     * @param activity activity
     * @param isLong   是否长时间显示提示框
     * @param msg      提示内容
     * @param code     传给提示框的值，-1时不等待返回结果
     */
    public static void alertDialog(Activity activity, boolean isLong, String msg, int code) {
        alertDialog(activity, isLong, msg, code, false);
    }

    /**
     * 提示框，事件处理
     *
     * @param activity        activity
     * @param isLong          是否长时间显示提示框
     * @param msg             提示内容
     * @param code            传给提示框的值，-1时不等待返回结果
     * @param isCancelVisible 2个按钮true or 1个按钮false
     */
    public static void alertDialog(Activity activity, boolean isLong, String msg, int code, boolean isCancelVisible) {
        alertDialog(activity, isLong, msg, code, isCancelVisible, true);
    }

    /**
     * 提示框，事件处理
     *
     * @param activity        activity
     * @param isLong          是否长时间显示提示框
     * @param msg             提示内容
     * @param code            传给提示框的值，-1时不等待返回结果
     * @param isCancelVisible 2个按钮true or 1个按钮false
     * @param isCanBack       传给提示框的isCanBack
     */
    public static void alertDialog(Activity activity, boolean isLong, String msg, int code, boolean isCancelVisible, boolean isCanBack) {
        Intent intent = new Intent(activity, AlertActivity.class);
        intent.putExtra("flag", isLong);
        intent.putExtra("msg", msg);
        intent.putExtra("code", code);
        intent.putExtra("isCancel", isCancelVisible);
        intent.putExtra("isCanBack", isCanBack);
        // Code -1 starts the alert and waits for nothing; any other value, for example 5, is sent
        // in the extras and the alert starts with request code 10001.
        if (code == -1) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, 10001);
        }
        // Set right after starting so the alert opens with the zoom animation.
        activity.overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);
    }

    /**
     * 重新登录
     *
     * @param errorCode 错误代码
     * @param errorMsg  错误信息
     * @param activity  当前的Activity界面
     */
    public void reLogin(String errorCode, String errorMsg, Activity activity) {
        //错误代码表示已登出时需要重新登录
        if (IApplication.isLoginOut(errorCode)) {
            // The intent is built from the activity parameter, but the type check, the start and
            // the finish below all use mActivity.
            Intent i = new Intent(activity, LoginOrRegisterActivity.class);
            //交易记录相关界面登录后进入交易记录查询界面，其他界面登录后返回当前界面
            if (mActivity instanceof TransactionRecordActivity || mActivity instanceof TransactionDetailActivity) {
                i.putExtra("activityName", TransactionQueryActivity.class.getName());
            } else {
                // Builds the full class name, for example package com.welmenix.bocaf.source with
                // local name activity.X gives com.welmenix.bocaf.source.activity.X.
                i.putExtra("activityName", mActivity.getPackageName() +
                        "." + mActivity.getLocalClassName());
            }
            mActivity.startActivity(i);
            // The current screen is finished, so the login screen replaces it in the back stack.
            mActivity.finish();
            mActivity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
        }
    }

    /**
     * Result hook, set through setCallBack, that passes a response code and any number of extra
     * values.
     */
    public interface ResponseCallBack {
        void success(int responseCode, Object... objs);

        void failed(int responseCode, Object... objs);
    }

    /**
     * Works like alertDialog, but sends a drawable id in place of the display-length flag. It also
     * opens CustomAlertActivity and uses the same -1 rule and request code 10001.
     */
    public static void customAlertDialog(Activity activity, String msg, int drawableID, int code, boolean isCancelVisible, boolean isCanBack) {
        Intent intent = new Intent(activity, CustomAlertActivity.class);
        intent.putExtra("drawableID", drawableID);
        intent.putExtra("msg", msg);
        intent.putExtra("code", code);
        intent.putExtra("isCancel", isCancelVisible);
        intent.putExtra("isCanBack", isCanBack);
        if (code == -1) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, 10001);
        }
        activity.overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);
    }
}
