/*
 * Returns the chosen currency's list position as the "pos" extra under result code 10009, then
 * closes the selection activity.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;

class ForeignCurrencySelectRunnable implements Runnable {
	final ForeignCurrencySelectActivity activity;
	final int position;

	ForeignCurrencySelectRunnable(ForeignCurrencySelectActivity activity,
			int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void run() {
		Intent intent = new Intent();
		intent.putExtra("pos", position);
		activity.setResult(10009, intent);
		activity.finish();
	}
}
