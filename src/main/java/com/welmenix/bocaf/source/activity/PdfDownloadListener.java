/*
 * Turns DownLoadUtil callbacks into handler messages so that the view updates run on the handler's
 * thread. Start sends 1205 with the total size, which is also stored on the activity. Progress
 * sends 1201 with the bytes so far, completion sends 1203, stop sends 1202, and error sends 1204
 * with the error code dropped.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Message;

import com.welmenix.bocaf.source.utils.DownLoadUtil;

class PdfDownloadListener implements DownLoadUtil.OnLoadListener {
    final MessageDetailNewActivity activity;

    PdfDownloadListener(MessageDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStoped() {
        activity.handler.sendEmptyMessage(1202);

    }

    @Override
    public void onLoading(long total) {
        message = activity.handler.obtainMessage();
        message.what = 1201;
        message.obj = total;
        activity.handler.sendMessage(message);
    }

    /**
     * This field is shared by onStart and onLoading, but each call obtains a fresh Message before
     * sending it, so a message already sent is not changed afterwards.
     */
    private Message message;

    @Override
    public void onError(DownLoadUtil.ErrorCode errorCode) {
        activity.handler.sendEmptyMessage(1204);

    }

    @Override
    public void onCompleted() {
        activity.handler.sendEmptyMessage(1203);
    }

    @Override
    public void onStart(long totalSize) {
        message = activity.handler.obtainMessage();
        message.what = 1205;
        activity.totalSize = totalSize;
        message.obj = totalSize;
        activity.handler.sendMessage(message);
    }
}
