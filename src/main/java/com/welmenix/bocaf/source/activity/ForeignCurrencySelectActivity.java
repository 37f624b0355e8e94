/*
 * Shows the currency list ForeignCurrencyOrderActivity.currencyList in a grid and marks the tapped
 * currency as selected. The selection lives in the static ForeignCurrencyOrderActivity.preBean, so
 * it is shared with that activity. A tap clears the old flag, flags the new bean, redraws the
 * grid, and posts ForeignCurrencySelectRunnable.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.CurrencyAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.CurrencyBean;

/**
 * @describe : 币种选择
 */

public class ForeignCurrencySelectActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	private CurrencyAdapter adapter;
	private GridView gridview;
	
	@Override
	public void loadXml() {
		setContentView(R.layout.activity_foreign_currency_select);
	}
	
	@Override
	public void getIntentData(Bundle data) {
		
	}

	@Override
	public void init() {
		gridview = (GridView) findViewById(R.id.gridview);
	}

	@Override
	public void setListener() {
		gridview.setOnItemClickListener(this);
	}
	

	@Override
	public void setData() {
		adapter = new CurrencyAdapter(mActivity);
		gridview.setAdapter(adapter);
		adapter.setData(ForeignCurrencyOrderActivity.currencyList);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
			long id) {
		CurrencyBean bean = (CurrencyBean) parent.getItemAtPosition(position);
		if (bean != null) {
			// preBean is null before the first choice; clearing its flag first keeps only one bean
			// marked.
			if ( ForeignCurrencyOrderActivity.preBean!= null) {
				if (ForeignCurrencyOrderActivity.preBean.isSelected) {
					ForeignCurrencyOrderActivity.preBean.isSelected = false;
				}
			}
			
			// The bean from the adapter is flagged and remembered in preBean, so the next tap here
			// can clear it.
			bean.isSelected = true;
			ForeignCurrencyOrderActivity.preBean = bean;
			adapter.notifyDataSetChanged();
			// Waits 150 ms so the new highlight is drawn before the activity closes; returns 10009 + pos.
			new Handler().postDelayed(new ForeignCurrencySelectRunnable(this, position), 150);
			
			
		}
		
	}

	

}
