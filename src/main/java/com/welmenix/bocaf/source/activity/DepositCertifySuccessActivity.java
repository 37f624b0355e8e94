/*
 * Shows the success screen with one finish button. The button and the back key both set RESULT_OK
 * before closing, so the caller sees the same result either way.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Bundle;
import android.view.View;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;

/**
 * 存款证明申请成功页面, 完成后返回 RESULT_OK 关闭申请页
 */
public class DepositCertifySuccessActivity extends BaseActivity implements View.OnClickListener {

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_deposit_certify_success);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
	}

	@Override
	public void init() {
	}

	@Override
	public void setListener() {
		findViewById(R.id.button_deposit_certify_finish).setOnClickListener(this);
	}

	@Override
	public void setData() {
		setTitle("存款证明");
	}

	@Override
	public void onClick(View v) {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onBackPressed() {
		// setResult must come before super.onBackPressed, which finishes the activity.
		setResult(RESULT_OK);
		super.onBackPressed();
	}
}
