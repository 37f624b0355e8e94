/*
 * Fetches and caches the message image on a background thread from the image base URI plus the
 * bean's image path. It posts the bitmap to the activity's handler as message 0. It then replaces
 * the bean's image URL with the local cache path and saves the bean through the DAO.
 */
package com.welmenix.bocaf.source.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.welmenix.bocaf.source.bean.AboradNewsDetailBean;
import com.welmenix.bocaf.source.net.Constants;
import com.welmenix.bocaf.source.utils.ImageUtils;

class MessageImageCacheThread extends Thread {
    MessageImageCacheThread(MessageDetailActivity activity, AboradNewsDetailBean bean) {
        super();
        this.activity = activity;
        this.bean = bean;
    }

    final MessageDetailActivity activity;
    final AboradNewsDetailBean bean;

    @Override
    public void run() {
        ImageUtils imageUtils = new ImageUtils(activity.mActivity, "notice");
        Bitmap bitmap = imageUtils.cacheImage(Constants.HTTPASR_IMG_URI + bean.getImageUrl());

        Message msg = activity.handler.obtainMessage();
        msg.what = 0;
        msg.obj = bitmap;
        activity.handler.sendMessage(msg);

        // The bitmap is sent before the bean is saved, so showing the image does not wait on the
        // database write.
        bean.setImageUrl(imageUtils.getPath());
        activity.dao.updateMessage(bean);

    }
}
