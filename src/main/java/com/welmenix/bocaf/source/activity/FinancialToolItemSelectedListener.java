/*
 * Keeps the gallery and the view pager in step: selecting a gallery item highlights it and pages
 * the financial view pager to the same index.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;
import android.widget.AdapterView;

class FinancialToolItemSelectedListener implements
		AdapterView.OnItemSelectedListener {
	final FinancialToolActivity activity;

	FinancialToolItemSelectedListener(FinancialToolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.mGalleryAdapter.setSelectItem(position);
		// Passing true animates the page change.
		activity.vpFinancial.setCurrentItem(position, true);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
