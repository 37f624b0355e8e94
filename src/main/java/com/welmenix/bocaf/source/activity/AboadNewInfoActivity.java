/*
 * Shows one news item's detail. getIntentData takes the item from a list bean plus index, or from
 * a collection bean, and builds a collection bean when only the list was passed. setData starts
 * NewsDetailAsyncTask, which fetches the detail by id in the background. On an error message it
 * shows that message and falls back to the cached copy, then fills the image, title and content
 * and writes the result back to the cache. The collection id and the cache key share one path
 * array whose element 2 is the item id.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.AboradListBean;
import com.welmenix.bocaf.source.bean.AboradNewsDetailBean;
import com.welmenix.bocaf.source.bean.AboradNewsListItemBean;
import com.welmenix.bocaf.source.bean.MyCollectionBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.net.Constants;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.SerializableUtils;
import com.welmenix.bocaf.source.view.ButtomBarView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;

/**
 * 资讯详情页面
 */
public class AboadNewInfoActivity extends BaseActivity {

	private MyCollectionBean myCollectionBean;//收藏时的bean
	/**
	 * Stays null when no list bean was passed or the index is out of range.
	 */
	private AboradNewsListItemBean itemBean;
	private int index;
	
	private ImageView iv_img;
	private TextView tv_title;
	private TextView tv_content;
	private ButtomBarView btm_barview;
	private AboradListBean mAboradListBean;
	//category固定为资讯
	private String category = "News";
	private String outline = "资讯";
	
	private DisplayImageOptions options;
	public void loadXml() {
		setContentView(R.layout.activity_aboadnewinfo);
	}

	public void	getIntentData(Bundle savedInstanceState) {
		mAboradListBean = (AboradListBean)getIntent().getSerializableExtra("mAboradListBean");
		index =  getIntent().getIntExtra("index", 0);
		// The index must be below the list size; a list of 3 with index 3 leaves itemBean null.
		if(mAboradListBean!=null&&mAboradListBean.list.size()>index){
			itemBean = mAboradListBean.list.get(index);
		}
		myCollectionBean = (MyCollectionBean)getIntent().getSerializableExtra("myCollectionBean");
		if(myCollectionBean == null&&itemBean!=null&&mAboradListBean!=null){//新闻模块的收藏
			String[] preIds = mAboradListBean.path;
			// Writes the item id into element 2 of the list bean's own path array, so
			// mAboradListBean.path is changed in place; the path needs at least three elements.
			preIds[2] = itemBean.id;
			String collectid = getCollectionIdByArray(preIds);
			myCollectionBean = new MyCollectionBean(collectid,itemBean.name,outline,"",category,"");
		} 
	}
	
	/**
	 * 根据数组获取字符串
	 * @method getCollectionIdByArray
	 * @param ids
	 * @return
	 */
	private String getCollectionIdByArray(String[] ids){
		StringBuilder sb = new StringBuilder();
		// Joins with File.separator and adds none after the last element; {"a","b","c"} becomes
		// "a/b/c" where the separator is "/".
		for(int i=0;i<ids.length;i++){
			sb.append(ids[i]);
			if(i != ids.length-1){
				sb.append(File.separator);
			}
		}
		return sb.toString();
	}
	
	/**
	 * 根据字符串获取路径数组
	 * @method getPathFromArrayString
	 * @param collectid
	 * @return
	 */
	private String[] getPathFromArrayString(String collectid){
		// Reverses getCollectionIdByArray; split treats the separator as a regex, and "a/b/c"
		// gives back three elements.
		return collectid.split(File.separator);
	} 

	public void init() {
		btm_barview = (ButtomBarView) findViewById(R.id.ray_newsInfo);
		btm_barview.init(mActivity, true);
		iv_img = (ImageView) findViewById(R.id.iv_img);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_content = (TextView) findViewById(R.id.tv_content);
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer(5)).build();//设置图片圆角角度
	}

	public void setListener() {
	}

	/**
	 * 在此方法内设置从上一个页面传过来的数据,页面的数据绑定
	 */
	public void setData() {
		// The task runs asynchronously, so the bar first gets the still-empty content view and
		// gets it again in onPostExecute.
		new NewsDetailAsyncTask(mActivity).execute();
		if(tv_content!=null){
			btm_barview.setContentText(tv_content);
		}
		if(myCollectionBean!=null){
			btm_barview.setCollectBean(myCollectionBean);
		}
	}
	
	/**
	 * 资讯详情的异步任务
	 */
	public class NewsDetailAsyncTask extends BOCAsyncTask<String, String, AboradNewsDetailBean> {

		public NewsDetailAsyncTask(Activity activity) {
			super(AboadNewInfoActivity.this);
		}

		@Override
		protected AboradNewsDetailBean doInBackground(String... params) {
			AboradNewsDetailBean returnValue = null;
			try {
				// Prefers the list item's id; otherwise it uses element 2 of the split page_id.
				// With neither bean, the result stays null and is reported as a network error.
				if(itemBean!=null){
					returnValue = netLib.getNewsDetail(itemBean.id);
				}else if(myCollectionBean != null){
					String id = "";
					String[] ids = getPathFromArrayString(myCollectionBean.page_id);
					id = ids[2] ;
					returnValue = netLib.getNewsDetail(id);
				}			
				// A returned bean with a non-empty rtnmsg is also treated as an error, and its
				// message is shown.
				if(returnValue == null){
					exception = getResources().getString(R.string.net_exception);
				}else{
					if(!TextUtils.isEmpty(returnValue.getRtnmsg())){
						exception = returnValue.getRtnmsg();
					}
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return returnValue;
		}

		protected void onPostExecute(AboradNewsDetailBean info) {
			super.onPostExecute(info);
			// On any error, the fetched bean is discarded and replaced by the cached one, which
			// may itself be null.
			if (exception != null) {
				showLongText(exception);
				// 从cache中获取数据
				info = getDetailFromCache();
			}
			if(info != null){
				// The image view is only shown for a non-empty URL, which is prefixed with
				// HTTPASR_IMG_URI.
				if (!TextUtils.isEmpty(info.getImageUrl())) {
					iv_img.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(Constants.HTTPASR_IMG_URI+info.getImageUrl(), iv_img, options);
				}
				tv_title.setText(info.name);
				tv_content.setText(BocCommonMethod.splitAndFilterString(info.content));
				btm_barview.setContentText(tv_content);
				//加入缓存
				setNewsList2Cache(info);
			}
		}
	}

	/**
	 * 将详情缓存
	 * @param info
	 */
	private void setNewsList2Cache(AboradNewsDetailBean info) {
		// The cache key is the same path array that getDetailPath builds for reading.
		SerializableUtils.writeObject(mActivity, getDetailPath(), info);
	}
	
	/**
	 * @Title: getDetailFromCache
	 * @Description: 从cache中获取资讯详情数据
	 * @return AboradNewsDetailBean
	 */
	private AboradNewsDetailBean getDetailFromCache() {
		String cacheFileAbsolutePath = SerializableUtils.getCacheFileAbsolutePath(getDetailPath()).toString();
		Object newsDetailCache = SerializableUtils.readObject(mActivity, cacheFileAbsolutePath);
		// instanceof is false for null and for objects of another type, so both cases return null.
		if (newsDetailCache != null && newsDetailCache instanceof AboradNewsDetailBean) {
			return (AboradNewsDetailBean) newsDetailCache;
		}
		return null;
	}
	
	private String[] getDetailPath(){
		// The list bean takes precedence, with element 2 overwritten by the item id. Otherwise the
		// collection page_id is split, and null is returned when neither bean exists.
		String[] path = null;
		if(mAboradListBean!=null){
			path = mAboradListBean.path;
			if(itemBean!=null){
				path[2] = itemBean.id;
			}
		}else if(myCollectionBean != null){
			path = getPathFromArrayString(myCollectionBean.page_id);
		}
		return path;
	} 

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the Back key stops the bar view and closes the page, once on release.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				btm_barview.stop();
				finish();
			}
			// Both ACTION_DOWN and ACTION_UP of Back are consumed, so the default back handling
			// never runs.
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

}
