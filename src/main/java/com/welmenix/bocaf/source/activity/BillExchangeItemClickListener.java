/*
 * Returns the tapped currency to the caller. The item's position, currency code and currency name
 * go into an Intent, which is set as the data for result code 1 before the screen closes.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welmenix.bocaf.source.R;

class BillExchangeItemClickListener implements AdapterView.OnItemClickListener {
	BillExchangeActivity activity;
	
	BillExchangeItemClickListener(BillExchangeActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int location, long arg3) {
		// The Intent names ForeignExchangeCaculateActivity, but here it only carries result data
		// and is never started.
		Intent intent = new Intent(activity.mActivity, ForeignExchangeCaculateActivity.class);
		intent.putExtra("POS", location);
		intent.putExtra("selectBill", activity.list.get(location).getCrrncy());
		intent.putExtra("selectBillName", activity.list.get(location).crrncyname);
		activity.setResult(1, intent);
		// Highlights the tapped row and stores its position in lastclick before finishing.
		v.findViewById(R.id.v_selector).setBackgroundColor(
				activity.getResources().getColor(R.color.color_whcx_text));
		activity.lastclick = location;
		activity.finish();
	}
}
