/*
 * Turns a share result status code into short messages on the detail screen; the no-argument
 * callback does nothing.
 */
package com.welmenix.bocaf.source.activity;

import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareResultListener implements SocializeListeners.SnsPostListener {
    final MessageDetailNewActivity activity;

    ShareResultListener(MessageDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }

    // 根据分享结果状态码提示用户
    @Override
    public void a(com.umeng.socialize.bean.g shareTarget, int status, com.umeng.socialize.bean.m shareInfo) {

        // A status from 200 to 299 shows nothing, and 40000 shows "share cancelled". Any other
        // status, such as 199 or 300, shows "share failed".
        if (status >= 200 && (status < 300 || status == 40000)) {
            if (status == 40000) {
                activity.showShortText("取消分享");
            }
        } else {
            activity.showShortText("分享失败");
        }
    }
}
