/*
 * Lets the user set or change the gesture pattern and switch the gesture lock on or off. Intent
 * extras supply an activity name and whether this is an update from the "mine" page. setData reads
 * the stored pattern and the saved switch state. Events from the toggle and from the pattern view
 * (compare, check and complete) each go to a separate listener object that is handed this
 * activity, so it can reach the activity's package-visible fields. init must run before
 * setListener and setData, because both use views that init looks up.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.GridAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.utils.LocusPassWordUtil;
import com.welmenix.bocaf.source.view.LocusPassWordView;
import com.welmenix.bocaf.source.view.SlideToggle;

/**
 * 设置或修改手势密码页面
 */
public class MineSetGesturePwdActivity extends BaseActivity {
	/** 忘记手势密码后重新登录, 需重新设置 */
	public static boolean isForgetPassword = false;
	/** 提示文字 */
	TextView showTextView;
	/** 设置成功的密码 */
	String resultPassword = "";
	/** 设置完成后进入的页面 */
	String activityName = "";
	/** 是否从"我的"修改手势密码 */
	boolean isUpdate = false;
	/** 手势密码View */
	LocusPassWordView lpwv;
	/** 九宫格各点的状态 */
	String[] gridLists = new String[]{"0", "0", "0", "0", "0", "0", "0", "0", "0"};
	GridView gridView;
	GridAdapter adapter;
	/** 原手势密码, 为空时直接设置新密码 */
	String defaultPassword = "";
	/** 存储开关状态 */
	SharedPreferences sp;
	/** 手势密码面板 */
	LinearLayout passwordLinearLayout;
	private SlideToggle slideToggle;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_mine_set_gesture_pwd);
	}

	@Override
	public void getIntentData(Bundle bundle) {
		// getStringExtra returns null when the extra is absent, which replaces the "" default.
		activityName = getIntent().getStringExtra("activityName");
		isUpdate = getIntent().getBooleanExtra("isUpdate", false);
	}

	@Override
	public void init() {
		showTextView = (TextView) findViewById(R.id.tv_set_gesture_show);
		gridView = (GridView) findViewById(R.id.gv_set_gesture_show);
		lpwv = (LocusPassWordView) findViewById(R.id.lpwv_set_gesture);
		passwordLinearLayout = (LinearLayout) findViewById(R.id.ll_set_gesture_password);
		slideToggle = (SlideToggle) findViewById(R.id.slide_set_gesture);
		slideToggle.setImageResIDs(R.drawable.open_toggle_bg, R.drawable.clost_toggle_bg,
				R.drawable.del_btn);
		adapter = new GridAdapter(mActivity, gridLists);
		gridView.setAdapter(adapter);
	}

	@Override
	public void setListener() {
		slideToggle.setOnSwitchStateListener(new GesturePwdSwitchListener(this));
		lpwv.setOnCompareListener(new SetGesturePwdCompareListener(this));
		lpwv.setOnCheckListener(new SetGesturePwdCheckListener(this));
		lpwv.setOnCompleteListener(new GesturePwdCompleteListener(this));
	}

	@Override
	public void setData() {
		setTitle("手势密码");
		sp = getSharedPreferences("slipswitch", Context.MODE_PRIVATE);
		defaultPassword = LocusPassWordUtil.getPassword(mActivity);
		// 新设置(登录后、引导页后)时开关打开; 修改时按保存的开关状态
		boolean on = !isUpdate || sp.getBoolean("state", spUtile.getHandPassword());
		slideToggle.setSwitchState(on);
		if (on) {
			// A new listener runs the same switch-on handling that a user's toggle would trigger.
			new GesturePwdSwitchListener(this).onSwitch(true);
		} else {
			// INVISIBLE, unlike GONE, keeps the panel's space in the layout.
			passwordLinearLayout.setVisibility(View.INVISIBLE);
		}
	}

	/** 清空九宫格小图的状态 */
	final void refreshPassStr() {
		// Only the values are reset, and the array object the adapter was built from is kept.
		for (int i = 0; i < gridLists.length; i++) {
			gridLists[i] = "0";
		}
	}
}
