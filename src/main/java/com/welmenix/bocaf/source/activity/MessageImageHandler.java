/*
 * Shows the bitmap from message 0 on the image view, on the thread whose looper this handler was
 * created with. A null bitmap leaves the image as it was, and other codes are ignored.
 */
package com.welmenix.bocaf.source.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class MessageImageHandler extends Handler {
    final MessageDetailActivity activity;

    MessageImageHandler(MessageDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Bitmap bitmap = (Bitmap) msg.obj;
                if (bitmap != null) {
                    activity.iv_img.setImageBitmap(bitmap);
                }
                break;
        }
    }
}
