/*
 * A bottom toolbar for an article screen: a back button, a favourite toggle that persists through
 * CollectionDao, and (in zone mode) a settings button that shows or hides a font-size popup. A
 * caller first runs init with the hosting Activity, then setCollectBean and setContentText before
 * the user can tap anything. Taps go through the single onClick, which switches on the view id.
 * The isCollect flag and the favourite icon are kept in step by setCollect.
 */
package com.welmenix.bocaf.source.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.MyCollectionBean;
import com.welmenix.bocaf.source.database.CollectionDao;
import com.welmenix.bocaf.source.utils.DimensionPixelUtil;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.SharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@SuppressLint("SimpleDateFormat")
public class ButtomBarView extends RelativeLayout implements
		android.view.View.OnClickListener {

	/**
	 * Kept as an Activity, not a Context, because the back button calls finish() on it; also used
	 * for toasts, preferences and the DAO.
	 */
	private Activity mContext;
	private ImageView iv_back, iv_fav, iv_share, iv_setting;
	private LinearLayout lay_fav, lay_setting; // 收藏和设置的布局
	private SharedPreferencesUtil spUtile;
	NewsFontPopView newsFontPopView;
	/**
	 * Mirrors whether the current bean's page id is stored; onClick reads it to decide between
	 * insert and delete.
	 */
	private boolean isCollect = false; // 是否已收藏文件
	private CollectionDao dao;
	private MyCollectionBean myCollectionBean;
	LinearLayout rl_newsinfo;
	/**
	 * Produces a ten-character year-month-day string that is stored as the collection time; the
	 * time of day is dropped.
	 */
	private static final SimpleDateFormat dateFormater = new SimpleDateFormat(
			"yyyy-MM-dd");

	public ButtomBarView(Context context) {
		super(context);
	}

	public ButtomBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ButtomBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 初始化控件
	 * 
	 * @param isZone
	 *            是否为资讯专区
	 */
	public void init(Activity c, boolean isZone) {

		// Every lookup below uses this view's own findViewById, so init only works once the bar's
		// child layout has been inflated into it.
		mContext = c;
		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(this);

		iv_fav = (ImageView) findViewById(R.id.iv_fav);

		iv_setting = (ImageView) findViewById(R.id.iv_setting);
		lay_fav = (LinearLayout) findViewById(R.id.lay_bottomfav);
		lay_fav.setOnClickListener(this);
		lay_setting = (LinearLayout) findViewById(R.id.lay_setting);
		rl_newsinfo = (LinearLayout) findViewById(R.id.rl_newsinfo);

		newsFontPopView = (NewsFontPopView) findViewById(R.id.news_font_popview);
		// In zone mode the favourite item is centred and the settings item is shown and clickable.
		// Otherwise the favourite item is right-aligned and settings is hidden, so the lay_setting
		// click case is never reached.
		if (isZone) {
			// 资讯专区显示设置
			lay_setting.setVisibility(View.VISIBLE);
			iv_setting.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lay_fav.setGravity(Gravity.CENTER);
			lay_fav.setLayoutParams(params);
			// 设置监听
			lay_setting.setOnClickListener(this);
			// 设置布局的监听
			rl_newsinfo.setOnClickListener(new ButtomBarCloseListener(this));

		} else {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lay_fav.setGravity(Gravity.RIGHT);
			lay_fav.setLayoutParams(params);
			lay_setting.setVisibility(View.GONE);
		}
		// Created last; both are needed by setContentText and by the collection methods, so those
		// must not run before init.
		spUtile = SharedPreferencesUtil.getInstance(mContext);
		dao = new CollectionDao(mContext);
	}

	/**
	 * 
	 * 各个栏目的事件实现
	 */
	@Override
	public void onClick(View v) {
		// The back, favourite and settings items are the only views this listener is attached to;
		// any other id falls to default and does nothing.
		switch (v.getId()) {
		// 返回
		case R.id.iv_back:
			stop();
			mContext.finish();
			break;
		case R.id.lay_bottomfav:
			// Each tap flips the stored state. Removing deletes by page id. Adding stamps the bean
			// with today's date and inserts it, so setCollectBean must have supplied a bean first.
			if(isCollect){
				setCollect(false);
				ToastAlone.showToast(mContext,"取消收藏!",0 );
				removeData(myCollectionBean);
				isCollect = false;

			}else{
				setCollect(true);// 收藏成功
				ToastAlone.showToast(mContext,"收藏成功! ",0 );
				Calendar calendar = Calendar.getInstance();
				String collect_time = dateFormater.format(calendar.getTime());
				myCollectionBean.setCollect_time(collect_time);
				saveData(myCollectionBean);
				isCollect = true;
			}			
			break;
		// Showing the popup also marks the settings icon as selected, and hiding it restores the
		// plain icon.
		case R.id.lay_setting:
			// 设置资讯的内容大小
			if (newsFontPopView.getVisibility() == View.GONE) {
				newsFontPopView.setVisibility(View.VISIBLE);
				setSettingBackground(true);
			} else {
				newsFontPopView.setVisibility(View.GONE);
				setSettingBackground(false);
			}
			// Toggles rl_newsinfo on its own, not from the popup's state, so the two stay aligned
			// only while every change goes through this case.
			setViewIsVisable();
			break;
		default:
			break;
		}
	}

	/**
	 * 设置上内容
	 * 
	 * @param textContent
	 */
	public void setContentText(TextView textContent) {

		newsFontPopView.setTextView(textContent);

		// A stored background index above zero is taken as a saved choice: it is applied, and the
		// saved font size is converted to pixels for the text. With no saved choice, the popup
		// starts on index 2 and the text size is left as it is.
		if (spUtile.getFontSizeBg() > 0) {
			newsFontPopView.setFontFirstBackground(spUtile.getFontSizeBg());
			if (spUtile.getFontSize() > 0) {
				textContent.setTextSize(DimensionPixelUtil
						.getDimensionPixelSize(TypedValue.COMPLEX_UNIT_PX,
								spUtile.getFontSize(), mContext));
			}
		} else {
			newsFontPopView.setFontFirstBackground(2);
		}
	}

	// 设置收藏的bean
	public void setCollectBean(MyCollectionBean bean) {
		// Reads the database once on entry so the icon shows the saved state before any tap.
		this.myCollectionBean = bean;
		isCollect = judgeCollect(bean);
		if (isCollect) {
			setCollect(true);
		} else {
			setCollect(false);
		}
		Logger.d("收藏时候的小标题为=" + bean.getOutline());
	}

	private void setViewIsVisable() {
		// When shown, the panel plays the scale animation; hiding it has no animation.
		if (rl_newsinfo.getVisibility() == View.GONE) {
			rl_newsinfo.setVisibility(View.VISIBLE);
			rl_newsinfo.setAnimation(AnimationUtils.loadAnimation(mContext,
					R.anim.scale));
		} else {
			rl_newsinfo.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置分享图标
	 * 
	 * @param select
	 */
	public void setShareBackground(boolean select) {
		resetView();
		if (select) {
			iv_share.setBackgroundResource(R.drawable.btn_share_select);
		} else {
			iv_share.setBackgroundResource(R.drawable.btn_share);
		}
	}

	/**
	 * 设置设置图标
	 * 
	 * @param select
	 */
	public void setSettingBackground(boolean select) {
		resetView();
		if (select) {
			iv_setting.setBackgroundResource(R.drawable.btn_setting_select);
		} else {
			iv_setting.setBackgroundResource(R.drawable.btn_setting);
		}
	}

	/**
	 * 设置默认都为非选中
	 */
	public void resetView() {
		// Only the settings icon is put back to its unselected drawable.
		iv_setting.setBackgroundResource(R.drawable.btn_setting);
	}

	/**
	 * 是否收藏
	 * 
	 * @return
	 */
	public boolean isCollect() {
		return isCollect;
	}

	/**
	 * 设置是否收藏
	 * 
	 * @param isCollect
	 */
	public void setCollect(boolean isCollect) {
		// The one place the favourite icon changes, so the field and the icon always match after
		// this call.
		this.isCollect = isCollect;
		if (isCollect) {
			iv_fav.setBackgroundResource(R.drawable.btn_fav_select);
		} else {
			iv_fav.setBackgroundResource(R.drawable.btn_fav);
		}
	}

	/**
	 * 页面进入时候判断是否已经收藏了
	 * 
	 * @return true 收藏了
	 */
	private boolean judgeCollect(MyCollectionBean bean) {
		boolean result;
		// A page counts as collected when a non-null record is found for its page id; no other
		// field of the bean is compared.
		String id = bean.getPage_id();
		if (dao.queryCollection(id) != null) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	// 移除收藏
	private void removeData(MyCollectionBean bean) {
		String id = bean.getPage_id();
		// Rows are keyed by page id, so any record saved under this id is removed.
		dao.deleteCollection(id);
	}

	// 保存收藏
	private void saveData(MyCollectionBean bean) {
		// Saves the whole bean, including the collect_time that onClick set just before.
		dao.insertCollection(bean);
	}

	public void stop() {
		// Runs before the Activity finishes on back, so the popup can stop whatever it runs.
		newsFontPopView.stop();
	}
}
