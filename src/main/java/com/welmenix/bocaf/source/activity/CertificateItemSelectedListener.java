/*
 * When a spinner item is chosen, copies that item's fee into str_qzf and the fee text view, and
 * builds the visa rank from its position. Both callbacks call LocusPassWordUtil.setBackTime.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.bocaf.source.utils.LocusPassWordUtil;

class CertificateItemSelectedListener implements AdapterView.OnItemSelectedListener {
	CertificateActivity activity;
	
	CertificateItemSelectedListener(CertificateActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
		activity.str_qzf = activity.csList.get(position).getFee_price();
		// Position is 0-based, so position 0 gives "01" and position 8 gives "09".
		activity.visaRank = "0" + (position + 1);
		activity.tv_qzf.setText(activity.str_qzf);
		LocusPassWordUtil.setBackTime(activity.mActivity);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		LocusPassWordUtil.setBackTime(activity.mActivity);
	}
}
