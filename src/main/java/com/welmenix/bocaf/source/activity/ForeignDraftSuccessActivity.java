/*
 * Shows the success screen for one of two foreign-exchange applications, picked by the "type"
 * extra. getIntentData reads type, currency, amount and application number as strings, init binds
 * the five TextViews, and setData fills them. "fcca" sets the carry-permit titles and an HTML
 * message quoting currency and amount, "fda" sets the draft titles and a fixed message. Any other
 * type leaves the titles and message at their layout values, but the application number is still
 * shown.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;

/**
 * 外汇-汇票业务申请成功界面
 */
@SuppressLint("HandlerLeak")
public class ForeignDraftSuccessActivity extends BaseActivity {

	private String type;		//业务类型
	private String bill;		//币种
	/**
	 * Kept as a string and shown as received, without formatting.
	 */
	private String money;		//金额
	private String applyNumber;	//申请号
	
	private TextView textView_title;	//标题
	private TextView textView_success;	//申请成功
	private TextView textView_type;		//业务类型
	private TextView textView_code;		//申请号
	private TextView textView_info;		//提示信息

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_foreigndraft_succes);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
		type = getIntent().getStringExtra("type");
		bill = getIntent().getStringExtra("bill");
		money = getIntent().getStringExtra("money");
		applyNumber = getIntent().getStringExtra("applyNumber");
	}

	@Override
	public void init() {
		textView_title = (TextView) findViewById(R.id.textView_fcca_title);
		textView_success = (TextView) findViewById(R.id.textView_fcca_success);
		textView_type = (TextView) findViewById(R.id.textView_success_type);
		textView_code = (TextView) findViewById(R.id.textView_foreign_code);
		textView_info = (TextView) findViewById(R.id.textView_sqnum_info);
	}

	@Override
	public void setListener() {
	}

	@Override
	public void setData() {
		if ("fcca".equals(type)) {
			textView_title.setText("外币携带证");
			textView_success.setText("预约成功");
			textView_type.setText("开立外币携带证 ");
			// Html.fromHtml turns the font tags into colored spans, so currency and amount show in
			// red.
			textView_info.setText(Html
					.fromHtml(
							"<span>尊敬的用户，您已成功申请开立外币携带证业务，外币携带币种为<font color='#990000'>"
									+ bill
									+ "</font>,金额为<font color='#990000'>"
									+ money+ bill
									+ "</font>,请您记录申请编号并携带有效证件，于十日内到中国银行网点正式办理该业务。</span>"));
		} else if ("fda".equals(type)) {
			textView_title.setText("申请票汇");
			textView_success.setText("申请票汇成功");
			textView_type.setText("预约申请票汇");
			textView_info
					.setText("尊敬的用户，您已成功完成外币银行票汇申请业务，请您记录申请编号并携带有效证件，于十日内到中国银行网点办理相关业务。");
		}
		// Set outside both branches, so it runs for every type; a missing extra passes null to
		// setText.
		textView_code.setText(applyNumber);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Ends the screen on the first back press only, then still calls super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			mActivity.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
