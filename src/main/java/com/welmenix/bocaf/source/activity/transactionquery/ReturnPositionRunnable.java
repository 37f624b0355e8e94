/*
 * Hands the chosen position back to the caller as extra "pos" in a result intent with a fixed
 * result code, then finishes the selector activity.
 */
package com.welmenix.bocaf.source.activity.transactionquery;

import android.content.Intent;

class ReturnPositionRunnable implements Runnable {

	final TransactionSelectorActivity activity;
	final int position;

	ReturnPositionRunnable(TransactionSelectorActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void run() {
		Intent it = new Intent();
		it.putExtra("pos", position);
		activity.setResult(10215, it);
		activity.finish();
	}
}
