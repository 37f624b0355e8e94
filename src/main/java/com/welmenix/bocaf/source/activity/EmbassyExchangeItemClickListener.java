/*
 * Opens the certificate screen for a tapped list row, passing the row's position as the "POS"
 * extra.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class EmbassyExchangeItemClickListener implements AdapterView.OnItemClickListener {
	final EmbassyExchangeActivity activity;

	EmbassyExchangeItemClickListener(EmbassyExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		Intent intent = new Intent(activity.mActivity, CertificateActivity.class);
		// Only the position is passed, e.g. the third row sends 2, so the certificate screen has
		// to index the same list order.
		intent.putExtra("POS", position);
		activity.startActivity(intent);
	}
}
