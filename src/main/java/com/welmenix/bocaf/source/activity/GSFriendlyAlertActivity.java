/*
 * Fills a shared tip layout: it sets a title and a label, then adds one TextView per entry of gss
 * to ll_container, in array order.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;

/**
 * 挂失/补卡的温馨提示, 与 FriendlyAlertActivity 同一页面样式
 */
public class GSFriendlyAlertActivity extends BaseActivity {

	/**
	 * Adding or removing entries changes the tips shown; setData builds one view per entry.
	 */
	private String[] gss = new String[]{
			"1. 借记卡在线挂失为临时挂失，有效期内请携带本人有效证件到网点办理正式挂失或补卡。",
			"2. 信用卡挂失后原卡立即停用，补卡将寄送到您填写的邮寄地址。",
			"3. 挂失需通过手机短信验证码确认，请确认预留手机号可正常接收短信。"};

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_hk_friendly_alert);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
	}

	@Override
	public void init() {
	}

	@Override
	public void setListener() {
	}

	@Override
	public void setData() {
		((TextView) findViewById(R.id.tv_title)).setText("温馨提示");
		((TextView) findViewById(R.id.tv_label_title)).setText("挂失");
		LinearLayout container = (LinearLayout) findViewById(R.id.ll_container);
		for (int i = 0; i < gss.length; i++) {
			TextView tv = new TextView(mActivity);
			// Left, top and right padding are half of IApplication.margin in pixels, with none at
			// the bottom; for example, a margin of 20 gives 10.
			tv.setPadding(IApplication.margin / 2, IApplication.margin / 2, IApplication.margin / 2, 0);
			tv.setText(gss[i]);
			// setTextSize with a single argument uses sp units.
			tv.setTextSize(15);
			tv.setTextColor(getResources().getColor(R.color.color_94));
			container.addView(tv);
		}
	}
}
