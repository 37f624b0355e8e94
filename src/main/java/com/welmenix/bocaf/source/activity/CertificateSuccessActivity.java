/*
 * Shows the confirmation screen after a certificate fee payment. The CertificateConfirmBean passed
 * under the "submitBean" extra fills five text views, and a block slides in from above. Pressing
 * back broadcasts BROADCAST_INTENT_ACTION before the screen closes. getIntentData must have stored
 * the bean and init must have bound the views before setData writes to them.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.CertificateConfirmBean;

@SuppressLint("HandlerLeak")
public class CertificateSuccessActivity extends BaseActivity implements View.OnClickListener {
	private static Activity mActivity;
	private TextView tv_sgmc, tv_sgskzh, tv_kkzh, tv_jnqzf, tv_jnsxf;
	private LinearLayout linearLayout_anim;
	private CertificateConfirmBean submitBean;
	private View cur_view;
	// 自定义广播
	public static final String BROADCAST_INTENT_ACTION = "com.welmenix.bocaf.source.activity.CertificateSuccessActivity.BROADCAST_INTENT_ACTION";
	
	@Override
	public void loadXml() {
		cur_view = getLayoutInflater().inflate(R.layout.certificate_success_new, null);
		setContentView(cur_view);
	}

	@Override
	public void getIntentData(Bundle bundle) {
		// Throws if the intent carries no extras; CertificateVerCodeActivity puts the bean under
		// this key before starting this screen.
		submitBean = (CertificateConfirmBean) getIntent().getExtras().getSerializable("submitBean");
	}

	@Override
	public void init() {
		mActivity = this;
		tv_sgmc = (TextView) findViewById(R.id.tv_sgmc);
		tv_sgskzh = (TextView) findViewById(R.id.tv_sgskzh);
		tv_kkzh = (TextView) findViewById(R.id.tv_kkzh);
		tv_jnqzf = (TextView) findViewById(R.id.tv_jnqzf);
		tv_jnsxf = (TextView) findViewById(R.id.tv_jnsxf);
		linearLayout_anim = (LinearLayout) findViewById(R.id.linearLayout_anim);
	}

	@Override
	public void setListener() {
		
	}

	@Override
	public void setData() {
		tv_sgmc.setText(submitBean.getSgmc());
		tv_sgskzh.setText(submitBean.getSgskzh());
		tv_kkzh.setText(submitBean.getKkzh());
		// Removes every plus sign from the fee text, so "+120.00" displays as "120.00".
		tv_jnqzf.setText(submitBean.getQzf().replace("+", ""));
		tv_jnsxf.setText(submitBean.getSxf());
		// 动画
		setAnim();
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event acts (repeat count 0), and the broadcast is sent before finish
		// so receivers for this action hear of the screen closing.
		if(keyCode ==KeyEvent.KEYCODE_BACK
	    	   && event.getRepeatCount() == 0) {
			sendBroadcast(new Intent(BROADCAST_INTENT_ACTION));
			finish();
		}
		// Returning false for every key, back included, means the superclass key handling never
		// runs from here.
		return false;
	}
	
	/**
	 * 动画
	 */
	private void setAnim() {
		// Starts the block 29 times IApplication.margin above its resting place and slides it to
		// zero offset over 3000 ms. For example, a margin of 10 gives a start offset of -290.
		// fillAfter keeps the block at its end position.
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -IApplication.margin * 29, 0);
		translateAnimation.setDuration(3000);
		translateAnimation.setFillAfter(true);
		linearLayout_anim.startAnimation(translateAnimation);
	}

}
