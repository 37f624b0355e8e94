/*
 * Lists addresses from the chinaBankInsure_addressList array resource for the product passed in by
 * the previous screen, and forwards the chosen entry to CBInsureInputInfoActivity. getIntentData
 * reads the product's "info" and "code" extras. setData loads the array, hands it to the adapter
 * and keeps it, so that onItemClick can index it by list position.
 */
package com.welmenix.bocaf.source.activity.insure;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.ChinaBankInsureAddressAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.utils.Logger;

public class CBInsureAddressActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	/** 保险产品名称 */
	private String pinfo;
	/** 保险产品编号 */
	private String pcode;
	private ListView listView_address;
	/**
	 * The same array is given to the adapter; onItemClick relies on list positions matching its
	 * indexes.
	 */
	private String[] addressArray;
	private ChinaBankInsureAddressAdapter adrresAdapter;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_chinabankinsurea_adddress);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
		pinfo = getIntent().getStringExtra("info");
		pcode = getIntent().getStringExtra("code");
		Logger.d("pinfo=" + pinfo + "=pcode=" + pcode);
	}

	@Override
	public void init() {
		listView_address = (ListView) findViewById(R.id.listView_chinabankinsurea);
	}

	@Override
	public void setData() {
		IApplication.activities.add(this);
		addressArray = getResources().getStringArray(
				R.array.chinaBankInsure_addressList);
		adrresAdapter = new ChinaBankInsureAddressAdapter(mActivity);
		listView_address.setAdapter(adrresAdapter);
		adrresAdapter.initData(addressArray);
	}

	@Override
	public void setListener() {
		listView_address.setOnItemClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first press of back finishes the screen, and the default key handling still runs
		// afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			this.mActivity.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(mActivity, CBInsureInputInfoActivity.class);
		// The chosen address goes out as "tba", and the product code is renamed from "code" to
		// "pcode"; the activity is started with request code 10137.
		intent.putExtra("tba", addressArray[position]);
		intent.putExtra("info", pinfo);
		intent.putExtra("pcode", pcode);
		startActivityForResult(intent, 10137);
	}
}
