/*
 * Shows the result page that the search screen opens when a status query returns "1". It only
 * loads its layout: it reads no intent data, binds no views and wires no listeners.
 */
package com.welmenix.bocaf.source.activity.insure;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;

/**
 * 
 * @Description: 查询结果页面
 * 
 */
public class CBInsureSearchResultActivity extends BaseActivity implements
		View.OnClickListener {
	@Override
	public void loadXml() {
		setContentView(R.layout.activity_chinabankinsurea_ordersearch_result);
	}

	@Override
	public void getIntentData(Bundle bundle) {

	}

	@Override
	public void init() {

	}

	@Override
	public void setListener() {

	}

	@Override
	public void setData() {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press finishes this page. Repeat events are ignored, and super still
		// receives every key.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			mActivity.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
