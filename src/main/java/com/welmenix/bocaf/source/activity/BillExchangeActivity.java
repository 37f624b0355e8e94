/*
 * Shows a grid popup for picking from the currency list passed in the "data" extra. init builds a
 * map from English bill code to country entry, which the grid adapter receives along with the
 * list. setData also passes the previously chosen position ("POS") to the adapter, and item taps
 * go to a separate listener class. Tapping the hidden backdrop view or pressing back ends the
 * screen with RESULT_CANCELED, while the close icon only calls finish.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.WaihuiChaXunNewAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.CountryBean;
import com.welmenix.bocaf.source.bean.RateCurrencyItemBean;
import com.welmenix.bocaf.source.utils.FormationOrgProductData;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 外汇查询，国家brush界面的实现
 */
@SuppressLint("HandlerLeak")
public class BillExchangeActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView close_bill_select;
	private ArrayList<CountryBean> billList;
	ArrayList<RateCurrencyItemBean> list;
	/**
	 * Keyed by getBillEn(); if two entries share a code, the later one in the list wins.
	 */
	private HashMap<String, CountryBean> results = new HashMap<String, CountryBean>();
	private View iv_hidden;
	Activity mActivity;
	private View cur_view;
	int lastclick = 0;

	@Override
	public void loadXml() {
		cur_view = getLayoutInflater().inflate(R.layout.wxcx_bill_pop, null);
		setContentView(cur_view);
	}

	@Override
	public void getIntentData(Bundle bundle) {

		list = (ArrayList<RateCurrencyItemBean>) getIntent()
				.getSerializableExtra("data");
	}

	@SuppressLint("NewApi")
	@Override
	public void init() {
		mActivity = this;

		billList = FormationOrgProductData.getForeginBillList();
		for (CountryBean bean : billList) {
			results.put(bean.getBillEn(), bean);
		}
		iv_hidden = findViewById(R.id.iv_hidden);
		close_bill_select = (ImageView) findViewById(R.id.close_bill_select);
		ScrollView scrollView = (ScrollView) findViewById(R.id.sv_grid);
		int sdkversion = Build.VERSION.SDK_INT;
		Logger.d("currentapiVersion:" + sdkversion);
		// setOverScrollMode exists only from API level 9, so older devices skip it.
		if (sdkversion > 8) {
			scrollView
					.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		}
	}

	@Override
	public void setListener() {

		iv_hidden.setOnClickListener(this);
		close_bill_select.setOnClickListener(this);
	}

	@Override
	public void setData() {
		GridView gridView = (MyGridView) cur_view.findViewById(R.id.gv_bill);

		// Handed to the adapter as the last clicked index; getInt yields 0 when "POS" is absent.
		lastclick = getIntent().getExtras().getInt("POS");

		gridView.setAdapter(new WaihuiChaXunNewAdapter(this, list, results,
				lastclick));
		gridView.setOnItemClickListener(new BillExchangeItemClickListener(this));
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.close_bill_select:
			finish();
			break;
		case R.id.iv_hidden:
			Intent intent = new Intent(mActivity,
					ForeignExchangeCaculateActivity.class);
			setResult(RESULT_CANCELED, intent);
			finish();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the first key-down of a back press is handled, so a held key does not finish twice;
		// the method returns false for every key.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			Intent intent = new Intent(mActivity,
					ForeignExchangeCaculateActivity.class);
			setResult(RESULT_CANCELED, intent);
			finish();
		}
		return false;
	}
}
