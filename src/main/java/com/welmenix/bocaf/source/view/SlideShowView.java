/*
 * Shows a row of advert images in a ViewPager with one indicator dot per page, and the adapter
 * caps it at five pages. Either initData overload clears and rebuilds the parallel image and dot
 * lists, then installs a new ImagePagerAdapter and PageChangeListener. The AdvertListResponse
 * overload loads images through Universal Image Loader and starts auto play, while the index-list
 * overload reads stored files or downloads them on a CacheImageThread. AutoPlayTask on a scheduled
 * executor and PageChangeListener both write currentItem, and background threads reach the views
 * only by posting messages to handler. getAdlistData fetches the advert list on an AsyncTask and
 * passes the result to initData.
 */
package com.welmenix.bocaf.source.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.AdvertisingInfoActivity;
import com.welmenix.bocaf.source.activity.MessageDetailNewActivity;
import com.welmenix.bocaf.source.bean.AboradListBean;
import com.welmenix.bocaf.source.bean.AboradNewsListItemBean;
import com.welmenix.bocaf.source.bean.AdvertListResponse;
import com.welmenix.bocaf.source.bean.AdvertResponse;
import com.welmenix.bocaf.source.database.InfoDao;
import com.welmenix.bocaf.source.net.BOCNetLib;
import com.welmenix.bocaf.source.net.Constants;
import com.welmenix.bocaf.source.net.basichttpclient.HttpRequestException;
import com.welmenix.bocaf.source.utils.ImageUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 描述：幻灯片view
 */
@SuppressLint("HandlerLeak")
public class SlideShowView extends FrameLayout {

    // 使用universal-image-loader读取网络图片
    private ImageLoader imageLoader;
    /**
     * Options for the advert overload: the load_failed drawable is shown for empty URIs and for
     * failed loads, and results are cached in memory and on disk.
     */
    private DisplayImageOptions imageLoaderOptions;

    // 自动轮播的首次延迟（秒）
    private final static int SCHEDULE_TIME = 3;
    // 获取广告列表的异步任务
    private AdlistTask adlistAsyncTask;
    // 自动轮播的时间间隔（秒）
    private final static int PERIOD_TIME = 4;
    // 放图片的集合
    private List<ImageView> imageViewsList = new ArrayList<ImageView>();
    // 放点的集合
    private List<ImageView> dotViewsList = new ArrayList<ImageView>();
    /**
     * Holds the indicator dots; it is cleared and refilled in the same order as imageViewsList, so
     * dot i matches page i.
     */
    private LinearLayout viewGroup;

    /**
     * Looked up by bean id to find a stored image path before falling back to the bean's own URL.
     */
    InfoDao dao;

    /**
     * Width and height given to each slide ImageView's FrameLayout params.
     */
    private int reqWidth, reqHeight;

    /**
     * Page label in "current/total" form; both initData overloads set it GONE, so it is updated
     * but not shown.
     */
    private TextView page;

    /**
     * dotView and advertView are reused as loop temporaries and overwritten on each iteration, so
     * only the two lists keep every view.
     */
    private ImageView dotView;

    private ImageView advertView;//动态创建广告滚动图片

    private ImageView ivDefault;//网络图片加载默认显示图片
    private Context mContext;
    // 当前轮播页
    int currentItem = 0;
    // 图片总数
    private int IMAGE_COUNT;

    /**
     * Denominator of the page label that PageChangeListener writes.
     */
    private int totalPage;
    // 定时任务
    private ScheduledExecutorService scheduledExecutorService;

    /**
     * Receives two kinds of message from worker threads: an empty one from AutoPlayTask on each
     * tick, and what 1 from CacheImageThread carrying {bitmap, imageView, bean}.
     */
    private Handler handler = new SlideShowHandler(this);

    ViewPager viewPager;//广告浏览

    /**
     * Constant switch that the AdvertListResponse initData reads to decide whether to start the
     * timer.
     */
    private static final boolean isAutoPlay = true;

    /**
     * Every constructor funnels into the three-argument one, so initUI runs once per instance.
     */
    public SlideShowView(Context context) {
        this(context, null);
    }

    public SlideShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initUI(mContext);
    }

    /**
     * 描述：UI更新
     *
     * @param context
     */
    private void initUI(Context context) {
        // The DAO must exist before initData runs, because initData queries it for stored image
        // paths.
        dao = new InfoDao(context);

        // Attaches the inflated layout to this FrameLayout, so the findViewById calls below search
        // inside it.
        LayoutInflater.from(context).inflate(R.layout.layout_slide_view, this,
                true);
        viewPager = (ViewPager) findViewById(R.id.viewPager);


        viewPager.setFocusable(true);
        viewGroup = (LinearLayout) findViewById(R.id.viewGroup);
        page = (TextView) findViewById(R.id.page);
        ivDefault = (ImageView) findViewById(R.id.iv_default);
        // The placeholder stays visible until an initData call finds at least one image.
        ivDefault.setVisibility(View.VISIBLE);
        getResources().getDrawable(R.drawable.aboard_after);

    }

    /**
     * 描述：展示广告数据
     *
     * @param originalAboradList 首页展示广告
     * @param imgUrl
     */
    public void initData(List<Integer> originalAboradList, AboradListBean imgUrl) {
        int totalPage = 5;
        // A null or empty list leaves the current slides, dots and placeholder untouched.
        if (originalAboradList == null || originalAboradList.size() == 0) {
            return;
        }
        imageLoader = ImageLoader.getInstance();
        imageLoaderOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.load_failed)
                .showImageOnFail(R.drawable.load_failed).cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();
        IMAGE_COUNT = originalAboradList.size();
        page.setVisibility(View.GONE);
        // k limits inspection to the first five entries, matching the adapter's five-page cap.
        int k = originalAboradList.size() > 5 ? 5 : originalAboradList.size();
        int j = 0;
        for (int i = 0; i < k; i++) {
            if (originalAboradList.get(i) < 10) {
                j++;
            }
        }
        // For [2, 12, 4, 7, 1, 3], k is 5 and the entries 2, 4, 7 and 1 are below 10, so j is 4
        // and the label reads "1/4"; j can't exceed k, so this cap leaves it unchanged.
        totalPage = (j > 5) ? 5 : j;
        // 有图片时隐藏默认图片
        if (IMAGE_COUNT > 0) {
            ivDefault.setVisibility(View.GONE);
        }
        // Both lists and the dot row are cleared before rebuilding, so repeated calls don't append
        // duplicate pages or dots.
        imageViewsList.clear();
        dotViewsList.clear();
        viewGroup.removeAllViews();

        page.setText("1/" + totalPage);
        for (int i = 0; i < k; i++) {
            // The loop takes the entries counted above as below 10 among the first five, in list
            // order. With [2, 12, 4] it builds pages for indexes 2 and 4. Each entry is used
            // as an index into imgUrl.list.
            if (originalAboradList.get(i) >= 10) {
                continue;
            }
            AboradNewsListItemBean bean = imgUrl.list.get(originalAboradList.get(i));

            dotView = new ImageView(mContext);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(35, 35);
            dotView.setLayoutParams(layoutParams);
            dotView.setPadding(7, 7, 7, 7);


            // 默认选中第一张图片
            if (dotViewsList.isEmpty()) {
                dotView.setImageResource(R.drawable.dot_select);
            } else {
                dotView.setImageResource(R.drawable.dot_normal);
            }
            viewGroup.addView(dotView);

            dotViewsList.add(dotView);


            advertView = new ImageView(mContext);
            // 设置大小
            advertView.setLayoutParams(new FrameLayout.LayoutParams(reqWidth, reqHeight));

            advertView.setScaleType(ImageView.ScaleType.FIT_XY);
            // A path stored in the DAO for this bean id takes precedence over the bean's imageUrl.
            String path = dao.getImageUrl(bean.id);
            if (path == null) {
                path = bean.imageUrl;
            }

            File f = new File(path);

            // When no file exists at the path, the path is treated as a relative image URL and
            // downloaded on its own thread; the slide is added now without an image, and the
            // thread posts the bitmap to handler.
            if (!f.exists()) {
                CacheImageThread cacheImageThread = new CacheImageThread(path, bean, advertView);
                cacheImageThread.start();
            } else {
                // An existing file is decoded synchronously on the calling thread.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                advertView.setImageBitmap(bitmap);
            }
            // The listener gets the list entry itself, not the page position, so a click refers to
            // that index of imgUrl.list.
            advertView.setOnClickListener(new ItemClickListener(originalAboradList.get(i), imgUrl));
            imageViewsList.add(advertView);
        }
        // This overload resets the position but does not start auto play.
        currentItem = 0;
        // A fresh adapter is set on every call; it holds a reference to imageViewsList rather than
        // a copy.
        viewPager.setAdapter(new ImagePagerAdapter(imageViewsList));
        viewPager.setOnPageChangeListener(new PageChangeListener());
    }

    /**
     * 描述：展示广告数据
     *
     * @param data
     */
    public void initData(AdvertListResponse data) {
        // A null response or list is ignored, which is also how a failed fetch in AdlistTask ends.
        if (data == null || data.list == null) {
            return;
        }
        imageLoader = ImageLoader.getInstance();
        imageLoaderOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.load_failed)
                .showImageOnFail(R.drawable.load_failed).cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();
        page.setVisibility(View.GONE);
        // Every item becomes a page and a dot, but the adapter reports at most five pages.
        IMAGE_COUNT = data.list.size();
        // 有图片时隐藏默认图片
        if (IMAGE_COUNT > 0) {
            ivDefault.setVisibility(View.GONE);
        }
        imageViewsList.clear();
        dotViewsList.clear();
        viewGroup.removeAllViews();


        int i = 0;
        for (AdvertResponse listItem : data.list) {
            dotView = new ImageView(mContext);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(35, 35);
            dotView.setLayoutParams(layoutParams);
            dotView.setPadding(7, 7, 7, 7);

            // 默认选中第一张图片
            if (i == 0) {
                dotView.setImageResource(R.drawable.dot_select);
            } else {
                dotView.setImageResource(R.drawable.dot_normal);
            }
            viewGroup.addView(dotView);

            dotViewsList.add(dotView);


            advertView = new ImageView(mContext);
            // 设置大小
            advertView.setScaleType(ImageView.ScaleType.FIT_XY);
            advertView.setLayoutParams(new FrameLayout.LayoutParams(reqWidth, reqHeight));
            // Images load asynchronously from the image base URI plus the item's relative path,
            // using the options built above.
            imageLoader.displayImage(Constants.HTTPASR_IMG_URI + listItem.imageUrl, advertView,
                    imageLoaderOptions);
            advertView.setOnClickListener(new AdvertClickListener(this, listItem));
            imageViewsList.add(advertView);
            i++;
        }
        viewPager.setAdapter(new ImagePagerAdapter(imageViewsList));
        viewPager.setOnPageChangeListener(new PageChangeListener());
        // Auto play restarts on every call; startPlay shuts down any previous timer first.
        if (isAutoPlay) {

            startPlay();

        }
    }


    /**
     * 描述：开始轮播
     */
    private void startPlay() {
        // Shutting down the old executor first keeps a single timer running when initData is
        // called again.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The first advance comes after 3 seconds, then one every 4 seconds, so pages change at 3
        // s, 7 s, 11 s and so on.
        scheduledExecutorService.scheduleAtFixedRate(new AutoPlayTask(), SCHEDULE_TIME, PERIOD_TIME,
                TimeUnit.SECONDS);
    }

    /**
     * 描述：停止轮播
     */
    private void stopPlay() {

        // Requires an earlier startPlay call, since the executor field is null until then;
        // shutdown stops the periodic task from running again.
        scheduledExecutorService.shutdown();
    }


    private void getAdlistData() {

        // Cancelling the previous task keeps its result from reaching initData, because a
        // cancelled AsyncTask does not call onPostExecute.
        if (adlistAsyncTask != null)
            adlistAsyncTask.cancel(true);

        adlistAsyncTask = new AdlistTask();
        adlistAsyncTask.execute();

    }

    private class AdlistTask extends AsyncTask<String, Void, AdvertListResponse> {

        @Override
        protected AdvertListResponse doInBackground(String... params) {

            // Runs on the AsyncTask worker thread, so the network call stays off the main thread.
            return fetchAdlist(params);
        }

        @Override
        protected void onPostExecute(AdvertListResponse result) {
            // Runs on the main thread, so initData may touch views directly.
            onAdlistLoaded(result);
        }

        protected AdvertListResponse fetchAdlist(String... params) {
            AdvertListResponse lt = null;
            try {
                // An HttpRequestException is printed and null is returned, which initData then
                // ignores.
                lt = BOCNetLib.getInstance(mContext).getAdlistResult();
            } catch (HttpRequestException e) {
                e.printStackTrace();
            }
            return lt;
        }

        protected void onAdlistLoaded(AdvertListResponse result) {
            super.onPostExecute(result);
            initData(result);
        }
    }


    /**
     * 描述：图片轮播任务
     */
    private class AutoPlayTask implements Runnable {

        @Override
        public void run() {
            // Runs on the executor thread, not the main thread.
            synchronized (viewPager) {
                // Wraps around to the first page: with 3 slides, 2 becomes (2 + 1) % 3 = 0.
                currentItem = (currentItem + 1) % imageViewsList.size();
                // No view is touched here; the empty message hands the page change to handler.
                handler.obtainMessage().sendToTarget();
            }
        }

    }

    private class CacheImageThread extends Thread {
        private String imageUrl;
        private AboradNewsListItemBean bean;
        private ImageView imageView;

        public CacheImageThread(String imageUrl, AboradNewsListItemBean bean, ImageView imageView) {
            this.imageUrl = imageUrl;
            this.bean = bean;
            this.imageView = imageView;
        }

        @Override
        public void run() {
            // ImageUtils is created with the "message" label and downloads from the image base URI
            // plus imageUrl.
            ImageUtils utils = new ImageUtils(mContext, "message");
            Bitmap mBitmap = utils.cacheImage(Constants.HTTPASR_IMG_URI + imageUrl);
            Message msg = handler.obtainMessage();
            msg.what = 1;
            // The message carries its objects in the order bitmap, view, bean.
            Object[] objs = {mBitmap, imageView, bean};
            // The bean's imageUrl is replaced with the path that utils reports, so later reads of
            // this bean see that path instead of the relative URL.
            bean.imageUrl = utils.getPath();

            msg.obj = objs;
            handler.sendMessage(msg);
        }
    }

    /**
     * 描述：幻灯片页面改变监听器
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Despite its name, this flag is set true only on SETTLING and cleared on DRAGGING, so it
         * records whether the last gesture settled.
         */
        boolean isDragging = false;

        @Override
        public void onPageSelected(int pos) {
            // Writing currentItem here also makes AutoPlayTask continue from a page the user
            // swiped to.
            currentItem = pos;
            page.setText((currentItem + 1) + "/" + totalPage);
            // Only the dot at pos ends up selected; every other dot is reset.
            for (int i = 0; i < dotViewsList.size(); i++) {
                if (i == pos) {
                    dotViewsList.get(pos).setImageResource(R.drawable.dot_select);
                } else {
                    (dotViewsList.get(i)).setImageResource(R.drawable.dot_normal);
                }
            }
        }

        @Override
        public void onPageScrolled(int pos, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int pos) {
            switch (pos) {
                case ViewPager.SCROLL_STATE_DRAGGING:// 1
                    isDragging = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:// 2
                    isDragging = true;
                    break;
                case ViewPager.SCROLL_STATE_IDLE:// 0 (静止状态或者设置了当前页的状态)
                    // Wrap-around: a drag at either end goes from DRAGGING to IDLE with no
                    // SETTLING, which leaves the flag false, so the pager jumps to the other end.
                    // With 3 pages, pulling past page 3 lands on page 1, while normal swipes and
                    // setCurrentItem calls pass through SETTLING and don't wrap.
                    if (viewPager.getCurrentItem() == viewPager.getAdapter()
                            .getCount() - 1 && !isDragging) {
                        viewPager.setCurrentItem(0);
                    } else if (viewPager.getCurrentItem() == 0 && !isDragging) {
                        viewPager.setCurrentItem(viewPager.getAdapter()
                                .getCount() - 1);
                    }
                    break;
            }
        }

    }

    /**
     * 描述：幻灯片适配器，最多显示5页
     */
    private class ImagePagerAdapter extends PagerAdapter {
        private List<ImageView> imageViews = null;

        public ImagePagerAdapter(List<ImageView> imageViews2) {
            this.imageViews = imageViews2;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // Guards against positions from an earlier, larger list, since imageViews is shared
            // with initData, which clears and refills it.
            if (position < imageViews.size()) {
                ((ViewPager) container).removeView(imageViews.get(position));
            }
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(imageViews.get(position));
            return imageViews.get(position);
        }

        @Override
        public void startUpdate(View container) {

        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public int getCount() {
            // Caps the page count at five: 7 views report 5, 3 views report 3, and a null list
            // reports 0.
            int pageNumber = (imageViews == null) ? 0 : 5;
            pageNumber = (imageViews != null) && (imageViews.size() <= 5) ? imageViews.size() : pageNumber;
            return pageNumber;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved, so restoreState has nothing to read.
            return null;
        }
    }

    /**
     * Opens AdvertisingInfoActivity with the advert id in the "adverid" extra.
     */
    final void setItemClick(String adverid) {
        Intent in = new Intent(mContext, AdvertisingInfoActivity.class);
        in.putExtra("adverid", adverid);
        mContext.startActivity(in);
    }

    private void destoryBitmaps() {
        // Detaching each drawable's callback drops the drawable's reference back to its ImageView.
        for (int i = 0; i < IMAGE_COUNT; i++) {
            ImageView iv = imageViewsList.get(i);
            Drawable d = iv.getDrawable();
            if (d != null) {
                d.setCallback(null);
            }
        }
    }

    private class ItemClickListener implements OnClickListener {
        /**
         * The value taken from originalAboradList, an index into listBean.list, not the pager
         * position.
         */
        private int position;
        private AboradListBean listBean;

        public ItemClickListener(int position, AboradListBean listBean) {
            this.position = position;
            this.listBean = listBean;
        }

        @Override
        public void onClick(View v) {
            // Sends the index and the whole list bean in the "index" and "mAboradListBean" extras.
            Intent in = new Intent(mContext, MessageDetailNewActivity.class);
            in.putExtra("index", position);
            in.putExtra("mAboradListBean", listBean);
            mContext.startActivity(in);
        }

    }

}
