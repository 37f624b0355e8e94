/*
 * Runs on a worker thread to download and cache a notice's image. It hands the bitmap, or null, to
 * the activity's handler as message 0. When caching worked, it also records the local path in the
 * stored notice through the activity's dao.
 */
package com.welmenix.bocaf.source.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.welmenix.bocaf.source.bean.NoticeDetailResultBean;
import com.welmenix.bocaf.source.net.Constants;
import com.welmenix.bocaf.source.utils.ImageUtils;

class ImageCacheThread extends Thread {

	final ShowMessageActivity activity;
	final NoticeDetailResultBean bean;

	ImageCacheThread(ShowMessageActivity activity, NoticeDetailResultBean bean) {
		this.activity = activity;
		this.bean = bean;
	}

	@Override
	public void run()
	{
		ImageUtils iHelper = new ImageUtils(activity.mActivity, "notice");
		Bitmap bti = iHelper.cacheImage(Constants.HTTPASR_IMG_URI
				+ bean.getImageUrl());
		Message msg = activity.handler.obtainMessage();
		msg.what = 0;
		msg.obj = bti;
		// Sent even when bti is null. ShowMessageHandler skips null bitmaps, so a failed download
		// leaves the image view unchanged.
		activity.handler.sendMessage(msg);
		// When caching succeeded, the stored image URL is replaced with the local cache path from ImageUtils.
		if (bti != null) {
			bean.setImageUrl(iHelper.getPath());
			activity.dao.updateNotice(bean, "notice");
		}
	}

}
