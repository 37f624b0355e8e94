/*
 * Shows a grid of currencies for draft queries, with the entry at the "POS" position passed in as
 * the current choice. setData fills the grid with a WaihuiChaXunAdapter built from
 * FormationOrgProductData's list, and setListener hands taps to BillItemClickListener, which
 * receives this activity.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.WaihuiChaXunAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.CountryBean;
import com.welmenix.bocaf.source.utils.FormationOrgProductData;
import com.welmenix.bocaf.source.view.MyGridView;

import java.util.ArrayList;

/**
 * 外汇兑换-外汇汇票币种列表查询
 */
@SuppressLint("HandlerLeak")
public class ForeignDraftBillCheckActivity extends BaseActivity {
	private MyGridView gv_hpbill;
	ArrayList<CountryBean> billList;	//币种列表
	int lastclick = 0;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_bill_check);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {

	}

	@Override
	public void init() {
		gv_hpbill = (MyGridView) findViewById(R.id.gv_hp_bill);
	}

	@Override
	public void setData() {
		billList = FormationOrgProductData.getForeginBillList();
		// Needs the Intent to carry an extras Bundle; if the bundle exists but has no "POS" key,
		// getInt returns 0.
		lastclick = getIntent().getExtras().getInt("POS");
		WaihuiChaXunAdapter billAdapter = new WaihuiChaXunAdapter(this, billList, lastclick);
		gv_hpbill.setAdapter(billAdapter);
	}

	@Override
	public void setListener() {
		gv_hpbill.setOnItemClickListener(new BillItemClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press, not auto-repeats, calls finish; super.onKeyDown still runs
		// for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
