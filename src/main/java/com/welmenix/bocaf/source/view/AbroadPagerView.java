/*
 * A banner carousel that fills a ViewPager with advert images, keeps a row of dot indicators in
 * step with the selected page, and opens MessageDetailNewActivity when a page is tapped.
 * Construction inflates the layout and shows a default image. Then one of two initData overloads
 * rebuilds the dots and image views. The index-list overload builds at most five pages from a news
 * bean, using a plain adapter and a listener that wraps at the ends. The advert overload wraps its
 * adapter for infinite looping and posts a delayed message to the shared static handler.
 * AdlistLoadTask fetches adverts on a background thread and hands the result to the advert
 * overload.
 */
package com.welmenix.bocaf.source.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.MessageDetailNewActivity;
import com.welmenix.bocaf.source.bean.AboradListBean;
import com.welmenix.bocaf.source.bean.AboradNewsListItemBean;
import com.welmenix.bocaf.source.bean.AdvertListResponse;
import com.welmenix.bocaf.source.bean.AdvertResponse;
import com.welmenix.bocaf.source.net.BOCNetLib;
import com.welmenix.bocaf.source.net.Constants;
import com.welmenix.bocaf.source.net.basichttpclient.HttpRequestException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@SuppressLint("HandlerLeak")
public class AbroadPagerView extends FrameLayout  {

	/**
	 * Set to the full input size, so for the index-list overload it can be larger than the at most
	 * five pages actually built; destoryBitmaps loops up to it.
	 */
	private int IMAGE_COUNT; // 实际广告PAGER数目
	private static int SCHEDULE_TIME = 3; // 重复执行任务决定延时的时间(秒)
	/**
	 * With these values startPlay fires AutoPlayTask at 3 s, 7 s, 11 s and so on.
	 */
	private static int PERIOD_TIME = 4; // 重复执行任务的周期时间(秒)
	/**
	 * Static, so one switch governs every instance; AutoPlayTask reads it while holding the
	 * viewPager lock.
	 */
	private static boolean isAutoPlay = true; // 自动轮播开关
	public static int sleepTime = 3000;
	private int currentItem = 0; // 初始0页面
	private List<ImageView> imageViewsList = new ArrayList<ImageView>();
	private List<ImageView> dotViewsList = new ArrayList<ImageView>();
	public static boolean isRun = true;
	public static boolean isDown = false;
	/**
	 * Static and reassigned in every initUI call, so each new instance replaces the pager the
	 * previous one stored; AutoPlayTask also uses it as its lock.
	 */
	static InfiniteLoopViewPager viewPager;
	private ImageView ivDefault;
	private Context mContext;
	private ImageView advertView;
	private ImageView dotView;
	private LinearLayout viewGroup;
	private ScheduledExecutorService scheduledExecutorService;
	/**
	 * Set only by the index-list overload, as min(size, 5).
	 */
	private int totalPage;
	AdvertListResponse adv;
	private TextView page;
	private int reqWidth;
	private int reqHeight;

	private ImageLoader imageLoader;
	private DisplayImageOptions imageLoaderOptions;
	private InfiniteLoopViewPagerAdapter pagerAdapter;
	private AdlistLoadTask adlistAsyncTask;
	/**
	 * Shared by all instances; the advert overload clears its pending messages and posts what=1,
	 * while AutoPlayTask posts what=0.
	 */
	public static Handler handler = new BannerAutoScrollHandler();

	public AbroadPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		// initUI must run before any initData call, because it resolves the pager, dot row,
		// counter and default image those methods use.
		initUI(mContext);
	}

	public AbroadPagerView(Context context) {
		this(context, null);
	}

	public AbroadPagerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@SuppressLint("NewApi")
	private void initUI(Context context) {
		// Attaching to this FrameLayout makes the inflated children part of this view, so the
		// findViewById calls below resolve against them.
		LayoutInflater.from(context).inflate(R.layout.layout_abroad_pagerview,
				this,  true);
		viewPager = (InfiniteLoopViewPager) findViewById(R.id.viewPager);
		viewPager.setFocusable(true);
		viewGroup = (LinearLayout) findViewById(R.id.viewGroup);
		page = (TextView) findViewById(R.id.page);
		ivDefault = (ImageView) findViewById(R.id.iv_default);
		// The default image stays visible until an initData overload receives at least one item.
		ivDefault.setVisibility(View.VISIBLE);
		getResources().getDrawable(R.drawable.aboard_after);
	}

	/**
	 * Each element of mList is an index into bean.list, in display order; a null or empty list
	 * returns at once and leaves the default image in place.
	 */
	public void initData(List<Integer> mList, AboradListBean bean) {
		if (mList == null||mList.size()==0) {
			return;
		}
		imageLoader = ImageLoader.getInstance();
		imageLoaderOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.load_failed)
				.showImageOnFail(R.drawable.load_failed).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.build();

		IMAGE_COUNT = mList.size();
		page.setVisibility(View.GONE);
		// For example, 8 indices give 5 pages and the last three are ignored, while 3 indices give
		// 3 pages.
		totalPage =  mList.size() <= 5 ?  mList.size() : 5;
		if (IMAGE_COUNT > 0) {
			ivDefault.setVisibility(View.GONE);
		}
		// Clearing all three first lets a repeated call rebuild the pages instead of appending to
		// the old ones.
		imageViewsList.clear();
		dotViewsList.clear();
		viewGroup.removeAllViews();
		page.setText("1/" + totalPage);
		for (int j = 0; j < totalPage; j++) {
			// mList.get(j) must be a valid index into bean.list.
			AboradNewsListItemBean item = bean.list.get(mList.get(j));
			dotView = new ImageView(mContext);
			// Each dot is 35×35 px with 7 px padding on every side.
			LayoutParams dotViewLayoutParams = new LayoutParams(35, 35);
			dotView.setLayoutParams(dotViewLayoutParams);
			dotView.setPadding(7, 7, 7, 7);
			if (j == 0)
				dotView.setImageResource(R.drawable.dot_select);
			else
				dotView.setImageResource(R.drawable.dot_normal);
			
			viewGroup.addView(dotView);
			dotViewsList.add(dotView);

			advertView = new ImageView(mContext);
			advertView.setScaleType(ImageView.ScaleType.FIT_XY); 
			LayoutParams advertLayoutParams = new LayoutParams(
					reqWidth, reqHeight);
			advertView.setLayoutParams(advertLayoutParams);
			// The image URL is Constants.HTTPASR_IMG_URI followed by item.imageUrl; an empty URI
			// or a failed load shows load_failed, and results are cached in memory and on disk.
			imageLoader.displayImage(Constants.HTTPASR_IMG_URI
					+ item.imageUrl, advertView, imageLoaderOptions);
			// The click passes mList.get(j), so the detail screen receives the bean.list index of
			// this page.
			advertView.setOnClickListener(new ItemClickListener(mList.get(j), bean));
			imageViewsList.add(advertView);
		}
		 // This adapter receives the same list and also caps its count at 5, so the pages match
		 // the dots.
		 viewPager.setAdapter(new ImageListPagerAdapter(imageViewsList));
		 viewPager.setOnPageChangeListener(new LoopPageChangeListener());
		
	}

	/**
	 * 初始化Views等UI
	 */
	public void initData(AdvertListResponse adv) {
		// A null response or list returns without changes; an empty list still clears the old
		// pages but leaves the default image visible.
		if (adv == null || adv.list == null) {
			return;
		}
		this.adv = adv;
		imageLoader = ImageLoader.getInstance();
		imageLoaderOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.load_failed)
				.showImageOnFail(R.drawable.load_failed).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.build();
		page.setVisibility(View.GONE);
		IMAGE_COUNT=adv.list.size();
		if (IMAGE_COUNT > 0) {
			ivDefault.setVisibility(View.GONE);
		}
		imageViewsList.clear();
		dotViewsList.clear();
		viewGroup.removeAllViews();
		// j advances together with i and only marks the first dot as selected.
		int j = 0;
		for (int i = 0; i < IMAGE_COUNT; i++) {
			AdvertResponse item = adv.list.get(i);
			dotView = new ImageView(mContext);
			LayoutParams dotViewLayoutParams = new LayoutParams(35, 35);
			dotView.setLayoutParams(dotViewLayoutParams);
			dotView.setPadding(7, 7, 7, 7);
			if (j == 0)
				dotView.setImageResource(R.drawable.dot_select);
			else
				dotView.setImageResource(R.drawable.dot_normal);
			j++;
			viewGroup.addView(dotView);
			dotViewsList.add(dotView);

			
			advertView = new ImageView(mContext);
			advertView.setScaleType(ImageView.ScaleType.FIT_XY);
			LayoutParams advertLayoutParams = new LayoutParams(reqWidth,
					reqHeight);
			advertView.setLayoutParams(advertLayoutParams);
			imageLoader.displayImage(Constants.HTTPASR_IMG_URI
					+ item.imageUrl, advertView, imageLoaderOptions);
			// When AdvertPagerAdapter instantiates this page, it replaces this listener with an
			// AdvertPagerClickListener.
			advertView
					.setOnClickListener(new AdvertItemClickListener(this, item));
			imageViewsList.add(advertView);
		}
		// The inner adapter reads imageViewsList directly, so its count follows whatever that list
		// holds.
		pagerAdapter = new InfiniteLoopViewPagerAdapter(new AdvertPagerAdapter());
		viewPager.setInfinateAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new InfinitePageChangeListener());
		// Clearing pending messages first keeps repeated calls from stacking delayed what=1
		// messages.
		handler.removeCallbacksAndMessages(null);
		handler.sendEmptyMessageDelayed(1, 500);
	}

	/**
	 * 开始轮播图切换
	 */
	private void startPlay() {
		// Shutting down the old executor before creating a new one leaves only one AutoPlayTask
		// schedule running.
		if (scheduledExecutorService != null) {
			scheduledExecutorService.shutdown();
		}
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		scheduledExecutorService.scheduleAtFixedRate(new AutoPlayTask(),
				SCHEDULE_TIME, PERIOD_TIME, TimeUnit.SECONDS);
	}

	/**
	 * 停止轮播图切换
	 */
	private void stopPlay() {
		// Relies on startPlay having run first, since the executor is assigned only there.
		scheduledExecutorService.shutdown();
	}
	
	private void getAdlistData() {
		if (adlistAsyncTask != null) {
			// A cancelled AsyncTask does not reach onPostExecute, so only the newest request can
			// call initData.
			adlistAsyncTask.cancel(true);
		}
		adlistAsyncTask = new AdlistLoadTask();
		adlistAsyncTask.execute();
	}

	/**
	 * 轮播切换任务
	 */
	private class AutoPlayTask implements Runnable {

		@Override
		public void run() {
			synchronized (viewPager) {
				if (isAutoPlay) {
					// The index wraps at the page count: with 4 pages, 3 becomes 0.
					currentItem = (currentItem + 1) % imageViewsList.size();

					// obtainMessage() with no arguments sends what=0 to the static handler.
					handler.obtainMessage().sendToTarget();
				}
			}
		}
	}

	private class InfinitePageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
			// No case takes any action.
			switch (arg0) {
			case InfinitePageChangeListener.STATE_SETTLING:
				break;
			case InfinitePageChangeListener.STATE_IDLE:
				break;
			}
		}

		/**
		 * These match ViewPager's scroll-state values: idle 0, dragging 1, settling 2.
		 */
		public static final int STATE_IDLE = 0;
		public static final int STATE_SETTLING = 2;
		public static final int STATE_DRAGGING = 1;

		@Override
		public void onPageSelected(int arg0) {
			currentItem = arg0;
			page.setText(currentItem+1+"/"+totalPage);
			for (int i = 0; i < dotViewsList.size(); i++) {
				// Positions are folded around 100000 onto the dot count. With 4 dots, position
				// 100006 gives 6 % 4 = 2, so dot 2 is selected.
				if (i % dotViewsList.size() == (Math.abs(arg0 - 100000))
						% dotViewsList.size()) {
					dotViewsList.get(i).setImageResource(R.drawable.dot_select);
				} else {
					dotViewsList.get(i).setImageResource(R.drawable.dot_normal);
				}
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
	}

	// 循环轮换实现
	private class LoopPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Dragging (1) clears this flag and settling (2) sets it, so on idle (0) the wrap-around
		 * jump happens only if no settling phase came before it.
		 */
		boolean suppressJump = false;
		public void onPageScrollStateChanged(int state) {
			switch (state) {
			case 1:
				suppressJump = false;
				break;
			case 2:
				suppressJump = true;
				break;
			case 0:
				// With 5 pages, coming to rest on page 4 jumps to page 0, and coming to rest on
				// page 0 jumps to page 4.
				if (viewPager.getCurrentItem() == viewPager.getAdapter()
						.getCount() - 1
						&& !suppressJump) {
					viewPager.setCurrentItem(0);
				} else if (viewPager.getCurrentItem() == 0 && !suppressJump) {
					viewPager.setCurrentItem(viewPager.getAdapter().getCount()
							- 1);
				}
				break;
			}
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		public void onPageSelected(int pageId) {
			currentItem = pageId;
			 page.setText(currentItem+1+"/"+totalPage);
			for (int i = 0; i < dotViewsList.size(); i++) {
				// Pages and dots are both capped at 5, so pageId always has a matching dot.
				if (i == pageId)
					dotViewsList.get(pageId).setImageResource(
							R.drawable.dot_select);
				else
					dotViewsList.get(i).setImageResource(R.drawable.dot_normal);
			}
		}

	}

	final void setItemClick(AdvertResponse advert) {
		// Passes the advert itself under the key "mAdvertResponse", while the news path passes an
		// index and the bean instead.
		Intent iitent = new Intent(mContext, MessageDetailNewActivity.class);
		iitent.putExtra("mAdvertResponse", advert);
		mContext.startActivity(iitent);
	}

	private class ImageListPagerAdapter extends PagerAdapter {

		private List<ImageView> imageViews = null;

		public ImageListPagerAdapter(List<ImageView> imageViews) {
			this.imageViews = imageViews;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(imageViews.get(position));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(imageViews.get(position));
			return imageViews.get(position);
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public int getCount() {
			// Caps at 5, matching totalPage in the index-list overload.
			return (imageViews == null) ? 0 : (imageViews.size() <= 5 ? imageViews
					.size() : 5);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Each page's key object is its own ImageView, so identity is enough.
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {

		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public Parcelable saveState() {
			// Returning null saves no pager state.
			return null;
		}
	}

	class AdvertPagerAdapter extends PagerAdapter {
		final AbroadPagerView pagerView = AbroadPagerView.this;

		@Override
		public int getCount() {
			return imageViewsList != null ? imageViewsList.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == (View) arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {

			// A View can have only one parent, so any earlier parent is removed before addView;
			// otherwise addView would throw IllegalStateException.
			ImageView imageView = imageViewsList.get(position);
			ViewParent parentView = imageView.getParent();
			if (parentView != null) {
				((ViewGroup) parentView).removeView(imageView);
			}
			container.addView(imageView);

			// A new listener is attached on every instantiation, tied to that page position.
			imageView.setOnClickListener(new AdvertPagerClickListener(this,
					position));
			return imageView;
		}

	}

	/**
	 * 图片点击事件
	 */
	private class ItemClickListener implements OnClickListener {

		/**
		 * This is the bean.list index, sent as the "index" extra together with the whole bean.
		 */
		private int position;
		private AboradListBean bean;

		public ItemClickListener(int position, AboradListBean bean) {
			this.position = position;
			this.bean = bean;
		}

		@Override
		public void onClick(View v) {
			Intent iitent = new Intent(mContext, MessageDetailNewActivity.class);
			iitent.putExtra("index", position);
			iitent.putExtra("mAboradListBean", bean);
			mContext.startActivity(iitent);
		}
	}
	
	private class AdlistLoadTask extends AsyncTask<String, Void, AdvertListResponse> {

		@Override
		protected AdvertListResponse doInBackground(String... params) {
			AdvertListResponse data = null;
			// An HttpRequestException is printed and null is returned; initData then returns
			// early, so the banner stays as it was.
			try {
				data = BOCNetLib.getInstance(mContext)
						.getAdlistResult();
			} catch (HttpRequestException e) {
				e.printStackTrace();
			}
			return data;
		}

		@Override
		protected void onPostExecute(AdvertListResponse result) {
			applyAdlist(result);
		}

		protected void applyAdlist(AdvertListResponse result) {
			// AsyncTask's base onPostExecute does nothing, so the real work is initData running on
			// the UI thread.
			super.onPostExecute(result);
			initData(result);
		}
	}

	/**
	 * Clears each page drawable's callback so the drawables no longer hold a reference back to
	 * their ImageViews.
	 */
	private void destoryBitmaps() {

		for (int i = 0; i < IMAGE_COUNT; i++) {
			ImageView imageView = imageViewsList.get(i);
			Drawable drawable = imageView.getDrawable();
			if (drawable != null) {
				drawable.setCallback(null);
			}
		}
	}

}
