/*
 * Base for activities with a sliding side menu. onCreate removes the title bar, configures the
 * menu, builds a canvas scale transformer, then runs loadXml, getIntentData, init and setData in
 * that order. Every resume reapplies the saved window brightness, and the toast helpers mirror
 * BaseActivity. Unlike BaseActivity it has no setListener hook and does no app-lock checks or
 * back-time recording.
 */
package com.welmenix.bocaf.source.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.net.BOCNetLib;
import com.welmenix.bocaf.source.utils.SharedPreferencesUtil;
import com.welmenix.bocaf.source.view.slidingmenu.lib.SlidingMenu;
import com.welmenix.bocaf.source.view.slidingmenu.lib.app.SlidingFragmentActivity;

public abstract class BaseFragmentActivity extends SlidingFragmentActivity {
	public SharedPreferencesUtil spUtile;
	public SlidingMenu.CanvasTransformer canvasTransformer;
	protected Activity mContext;
	public BOCNetLib netLib;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, so this precedes
		// super.onCreate and loadXml.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		netLib = BOCNetLib.getInstance(this);
		mContext = this;
		// Unlike BaseActivity, each instance fetches its own reference instead of a shared static
		// one.
		spUtile = SharedPreferencesUtil.getInstance(this);
		customizeSlidingMenu();
		// Created after the menu is configured and before loadXml, so subclass layout code can use
		// it.
		canvasTransformer = new CanvasScaleTransformer(this);
		loadXml();
		getIntentData(savedInstanceState);
		init();
		setData();
	}

	/**
	 * 自定义slidingMenu
	 */
	private void customizeSlidingMenu() {

		SlidingMenu slidingMenu = getSlidingMenu();
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setShadowDrawable(R.drawable.shadow);
		// The offset is computed in IApplication.onCreate as 60% of the display width, e.g. 1080
		// px gives 648.
		slidingMenu.setBehindOffset(IApplication.slidingMenuRightOffset);
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.setBehindScrollScale(0);
		slidingMenu.setTouchModeAbove(0);

	}

	public abstract void loadXml();

	public abstract void init();

	public abstract void setData();

	public abstract void getIntentData(Bundle savedInstanceState);

	/**
	 * 设置默认屏幕亮度
	 */
	public void initScreenBrightness() {
		// 默认亮度
		float nowBrightnessValue = spUtile.getScreenBrightness();
		// A stored brightness of zero or below leaves the system brightness in place.
		if (nowBrightnessValue <= 0) {
			return;
		}
		Window localWindow = mContext.getWindow();
		WindowManager.LayoutParams localLayoutParams = localWindow
				.getAttributes();
		localLayoutParams.screenBrightness = nowBrightnessValue;
		localWindow.setAttributes(localLayoutParams);
	}

	/**
	 * 显示使用时间稍长的Toast信息
	 * 
	 * @param str
	 */
	public void showLongText(String str) {
		Toast.makeText(this, str, Toast.LENGTH_LONG).show();
	}

	/**
	 * 显示使用时间稍短的Toast信息
	 * 
	 * @param str
	 */
	public void showShortText(String str) {
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 开启新界面，无动画
	 */
	public void showNoAnimation() throws Exception {
		this.overridePendingTransition(0, 0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Applying the brightness on each resume picks up a value changed while this screen was in
		// the background.
		initScreenBrightness();
	}
}
