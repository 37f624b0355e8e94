/*
 * Receives the bitmap that ImageCacheThread sends as message 0 and shows it in the activity's
 * img_pic view.
 */
package com.welmenix.bocaf.source.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class ShowMessageHandler extends Handler {

	final ShowMessageActivity activity;

	ShowMessageHandler(ShowMessageActivity showMessageActivity) {
		activity = showMessageActivity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 0:
				Bitmap b = (Bitmap) msg.obj;
				// A null bitmap means caching failed; the view is then left unchanged.
				if (b != null)
				{
					activity.img_pic.setImageBitmap(b);
				}
				break;
			default:
				break;
		}
	}
}
