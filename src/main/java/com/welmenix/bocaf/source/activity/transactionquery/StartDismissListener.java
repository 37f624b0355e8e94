/*
 * Runs when the start-date picker closes, whether or not a date was set, and passes the activity's
 * mActivity to LocusPassWordUtil.setBackTime.
 */
package com.welmenix.bocaf.source.activity.transactionquery;

import android.content.DialogInterface;

import com.welmenix.bocaf.source.utils.LocusPassWordUtil;

class StartDismissListener implements DialogInterface.OnDismissListener {
	final TransactionQueryActivity activity;

	StartDismissListener(TransactionQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		LocusPassWordUtil.setBackTime(activity.mActivity);
	}
}
