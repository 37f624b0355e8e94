/*
 * Shows a product description and requires the user to tick an agreement box before moving on to
 * the address list. It receives the info, code and infoUrl extras. setData appends a fixed
 * resource text to info, and tapping the info row opens infoUrl in a browser through IntentUtils.
 * The buy button forwards info and code to CBInsureAddressActivity only while isChecked is true,
 * and the box is a plain Button whose background drawable is swapped to show its state.
 */
package com.welmenix.bocaf.source.activity.insure;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.utils.IntentUtils;

public class CBInsureInfoActivity extends BaseActivity implements View.OnClickListener {
	/** 保险产品名称 */
	private String pinfo;
	/** 保险产品编号 */
	private String pcode;
	/** 保险产品名称插入链接 */
	private String infoUrl;
	private TextView text_info;
	private RelativeLayout relativeLayout_info;
	/**
	 * Agreement state; it starts false each time the activity is created, so the user must tick
	 * the box again.
	 */
	private boolean isChecked = false;
	private Button checked;
	private Button button_gobuy;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_chinabankinsurea_info);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
		pinfo = getIntent().getStringExtra("info");
		pcode = getIntent().getStringExtra("code");
		infoUrl = getIntent().getStringExtra("infoUrl");
	}

	@Override
	public void init() {
		text_info = (TextView) findViewById(R.id.textView_product_info);
		relativeLayout_info = (RelativeLayout) findViewById(R.id.linearLayout_product_showinfo);
		checked = (Button) findViewById(R.id.checkBox_check);
		button_gobuy = (Button) findViewById(R.id.btn_chinabankinsurea_gobuy);
	}

	@Override
	public void setData() {
		IApplication.activities.add(this);
		// The leading spaces indent the first line of the description paragraph.
		text_info.setText("        " + pinfo
				+ getResources().getString(R.string.string_chinabankinsurea_product_info));
	}

	@Override
	public void setListener() {
		relativeLayout_info.setOnClickListener(this);
		checked.setOnClickListener(this);
		button_gobuy.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			this.mActivity.finish();
		}
		// Returns false and skips the superclass handler, so the key is reported as unhandled; on
		// a first press of back, finishing happens on the line above.
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linearLayout_product_showinfo:
			IntentUtils.openBrowser(mActivity, infoUrl);
			break;
		case R.id.checkBox_check:
			// Each tap flips the flag and swaps the drawable, keeping the two in step.
			if (!isChecked) {
				isChecked = true;
				checked.setBackgroundResource(R.drawable.checkbox_checked);
			} else {
				isChecked = false;
				checked.setBackgroundResource(R.drawable.checkbox_unchecked);
			}
			break;
		case R.id.btn_chinabankinsurea_gobuy:

			if (isChecked) {
				// Uses the same "info" and "code" keys that CBInsureAddressActivity reads, with
				// request code 10136.
				Intent intent = new Intent(mActivity, CBInsureAddressActivity.class);

				intent.putExtra("info", pinfo);
				intent.putExtra("code", pcode);
				startActivityForResult(intent, 10136);
			} else {
				// Without the tick, a short message asks the user to read the description and tick
				// the box.
				showShortText("请阅读产品简介，并勾选\"我已阅读上述内容\"");
			}

			break;
		default:
			break;
		}
	}
}
