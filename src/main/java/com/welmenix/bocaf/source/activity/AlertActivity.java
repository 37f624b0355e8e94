/*
 * Shows a message screen whose text and buttons come from intent extras: getIntentData reads the
 * flags and message into fields, init then shows the cancel button and swaps the bottom bar
 * background when "isCancel" is set, and setData puts the message on screen. init relies on
 * getIntentData having run first, and setData relies on init having found the text view. Each
 * button hands its clicks to a separate listener class that receives this activity.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;

/**
 * 弹出提示框
 */
public class AlertActivity extends BaseActivity {

	private TextView textView_msg;
	private boolean flag, isCancel;
	private Button button_cancel;
	int indexCode;
	private ImageView imageView;
	private String msg;
	private boolean isCanBack;
	private LinearLayout ll_bottom;
	public static final int DEF_CODE = 5000;

	@Override
	public void loadXml() {

		setContentView(R.layout.activity_gsbk_alert);

	}

	@Override
	public void getIntentData(Bundle bundle) {

		flag = getIntent().getBooleanExtra("flag", true);
		msg = getIntent().getStringExtra("msg");
		// Stays -1 when the caller passes no "code" extra.
		indexCode = getIntent().getIntExtra("code", -1);
		isCancel = getIntent().getBooleanExtra("isCancel", false);
		isCanBack = getIntent().getBooleanExtra("isCanBack", true);
	}

	@Override
	public void init() {

		ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
		imageView = (ImageView) findViewById(R.id.imageView);
		textView_msg = (TextView) findViewById(R.id.textView_msg);
		button_cancel = (Button) findViewById(R.id.button_cancel);
		if (isCancel) {
			ll_bottom.setBackgroundResource(R.drawable.dialog_bottom);
			button_cancel.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setListener() {

		findViewById(R.id.button_ok).setOnClickListener(
				new AlertConfirmClickListener(this));
		button_cancel.setOnClickListener(new AlertCancelClickListener(this));
	}

	@Override
	public void setData() {

		textView_msg.setText(msg);
	}

	@Override
	public void onBackPressed() {

		if (!isCanBack) {

			return;
		}
	}
}
