/*
 * Item click listener for a list in the deposit certification screen; its handler takes no action,
 * so clicks change no state.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;
import android.widget.AdapterView;

class DepositCertifyItemClickListener implements AdapterView.OnItemClickListener {
	final DepositCertifyActivity activity;

	DepositCertifyItemClickListener(DepositCertifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
