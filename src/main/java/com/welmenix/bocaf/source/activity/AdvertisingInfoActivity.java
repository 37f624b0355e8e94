/*
 * Shows one advertisement whose id comes from the "adverid" intent extra. setData starts
 * AdvertisingTask, which fetches the ad through netLib.advertising, then fills the title, the
 * filtered content text and, when the response carries an image path, a rounded image loaded with
 * Universal Image Loader. Errors from the request show up only as a toast.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.AdvertisingInfoBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.net.Constants;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 显示广告的界面
 * 
 */
public class AdvertisingInfoActivity extends BaseActivity {
	private TextView text_title;// 标题
	private TextView text_content;// 内容
	private ImageView imageView_adver;// 广告图片
 	private DisplayImageOptions options;
	private String adverId;// 广告id
	private AdvertisingTask advertisingAsyncTask;// 广告请求

	@Override
	public void loadXml() {
		setContentView(R.layout.advertisinginfo);

		// Empty or failed image URLs show load_failed; images are cached in memory and on disk,
		// decoded as ARGB_8888 and drawn with corner radius 5.
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.load_failed)
				// 设置图片下载地址为空时的图片样式
				.showImageOnFail(R.drawable.load_failed)
				// 图片加载失败时显示的图片样式
				.cacheInMemory(true)
				.// 设置下载的图片是否缓存在内存中
				cacheOnDisk(true)
				.// 设置下载的图片是否缓存在SDCard中
				bitmapConfig(Bitmap.Config.ARGB_8888)
				// 设置图片的解码类型
				.displayer(new RoundedBitmapDisplayer(5))
				// 设置成圆角图片
				.build();
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
		adverId = getIntent().getStringExtra("adverid");
	}

	@Override
	public void init() {
		text_title = (TextView) findViewById(R.id.tv_advertitle);
		text_content = (TextView) findViewById(R.id.tv_advercontent);
		imageView_adver = (ImageView) findViewById(R.id.img_adver);
		// Hidden until a response with a non-empty image URL arrives, so ads without a picture
		// leave no empty space.
		imageView_adver.setVisibility(View.GONE);
	}

	@Override
	public void setListener() {

	}

	@Override
	public void setData() {
		checkcardnumber();
	}

	/**
	 * 异步请求广告接口
	 */
	private void checkcardnumber() {
		if (advertisingAsyncTask != null) {
			advertisingAsyncTask.cancel(true);
		}
		// Unlike the card tasks, this task shows its own loading indicator and is cancelable.
		advertisingAsyncTask = new AdvertisingTask(mActivity, true, true);
		advertisingAsyncTask.execute();
	}

	private class AdvertisingTask extends BOCAsyncTask<String, String, Object> {

		public AdvertisingTask(Activity activity, boolean showLoading,
				boolean cancelable) {
			super(activity, showLoading, cancelable);
		}

		@Override
		protected AdvertisingInfoBean doInBackground(String... params) {
			AdvertisingInfoBean advertisingResponse = null;
			try {
				advertisingResponse = netLib.advertising(adverId);
				if (advertisingResponse == null) {
					exception = getResources().getString(
							R.string.net_exception); // 没有返回则为网络异常
				} else {
					// A non-empty rtnmsg is taken as an error, and the ad fields are then not
					// filled.
					if (!TextUtils.isEmpty(advertisingResponse.getRtnmsg())) {
						exception = advertisingResponse.getRtnmsg(); // 有返回消息则为异常
					}
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return advertisingResponse;
		}

		@Override
		protected void onPostExecute(Object result) {
			onAdvertisingResult((AdvertisingInfoBean) result);
		}

		protected void onAdvertisingResult(
				AdvertisingInfoBean advertisingResponse) {
			super.onPostExecute(advertisingResponse);

			// The fields are filled only when no error was recorded and the response is not null.
			if (exception != null) {
				showLongText(exception);
			} else {
				if (advertisingResponse != null) {
					// 对广告接口的字段进行设置
					setAdavertisingData(advertisingResponse);
				}
			}
		}
	}

	/**
	 * 对广告接口的字段进行设置
	 * 
	 * @param advertisingResponse
	 */
	private void setAdavertisingData(AdvertisingInfoBean advertisingResponse) {
		// 设置标题
		text_title.setText(advertisingResponse.getName());
		// 设置内容
		text_content.setText(BocCommonMethod.splitAndFilterString(advertisingResponse
				.getContent()));
		// 是否有图片
		if (!TextUtils.isEmpty(advertisingResponse.getImageUrl())) {

			imageView_adver.setVisibility(View.VISIBLE);
			// 下载广告的图片
			String picUrl = Constants.HTTPASR_IMG_URI + advertisingResponse.getImageUrl();
			ImageLoader.getInstance().displayImage(picUrl, imageView_adver,
					options);
		}

	}
}
