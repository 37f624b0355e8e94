/*
 * Shows the embassy list from FormationOrgProductData as a grid inside a scroll view, filled by
 * CertificateAdapter. Taps on the grid are handled by EmbassyExchangeItemClickListener, and the
 * back key ends the screen with a cancelled result.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.CertificateAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.CountryBean;
import com.welmenix.bocaf.source.utils.FormationOrgProductData;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.view.MyGridView;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class EmbassyExchangeActivity extends BaseActivity implements View.OnClickListener {
	private ArrayList<CountryBean> embassylist;
	Activity mActivity;
	private View cur_view;
	
	@Override
	public void loadXml() {
		// The inflated root is kept in cur_view so that setData can find the grid through it;
		// setData therefore needs loadXml to have run first.
		cur_view = getLayoutInflater().inflate(R.layout.list_fee_embassy, null);
		setContentView(cur_view);
	}

	@Override
	public void getIntentData(Bundle bundle) {
	}

	@SuppressLint("NewApi")
	@Override
	public void init() {
		mActivity = this;
		embassylist = FormationOrgProductData.getEmbassyList();
		ScrollView sv_grid = (ScrollView) findViewById(R.id.sv_grid);
		int currentapiVersion = Build.VERSION.SDK_INT;
		Logger.d("currentapiVersion:" + currentapiVersion);
		// setOverScrollMode and OVER_SCROLL_NEVER exist only from API level 9, so older versions
		// skip the call.
		if (currentapiVersion > 8) {
			sv_grid.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
	}

	@Override
	public void setListener() {
	}

	@Override
	public void setData() {
		MyGridView gv_bill = (MyGridView) cur_view.findViewById(R.id.gv_bill);
		gv_bill.setAdapter(new CertificateAdapter(this, embassylist));
		gv_bill.setOnItemClickListener(new EmbassyExchangeItemClickListener(this));
	}
	
	@Override
	public void onClick(View v) {
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	// The caller gets RESULT_CANCELED, with an intent whose only content is the
        	// CertificateActivity component.
        	setResult(RESULT_CANCELED, new Intent(mActivity, CertificateActivity.class));
        	finish();
        } 
		// Every key returns false here, the back key included, and the superclass handler is never
		// called.
		return false;
	}
}
