/*
 * Applies slideshow updates on the handler's thread. Message 1 carries a loaded bitmap, its
 * ImageView and the news item; any other what value moves the view pager to currentItem.
 */
package com.welmenix.bocaf.source.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.welmenix.bocaf.source.bean.AboradNewsListItemBean;

class SlideShowHandler extends Handler{
	final SlideShowView slideShowView;

	SlideShowHandler (SlideShowView slideShowView){
		this.slideShowView = slideShowView;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1:
				// obj: { 图片, 显示图片的ImageView, 对应的新闻条目 }
				Object[] data = (Object[]) msg.obj;
				Bitmap bitmap = (Bitmap) data[0];
				ImageView imageView = (ImageView) data[1];
				AboradNewsListItemBean item = (AboradNewsListItemBean) data[2];
				// A null bitmap leaves the old image in place, but the item still goes to the
				// dao's updateMessage.
				if (bitmap != null) {
					imageView.setImageBitmap(bitmap);
				}
				slideShowView.dao.updateMessage(item);

				break;
			default:
				// 设置当前显示的view索引
				slideShowView.viewPager.setCurrentItem(slideShowView.currentItem);
				break;
		}
	}

}
