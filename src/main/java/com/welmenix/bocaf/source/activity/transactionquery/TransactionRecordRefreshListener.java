/*
 * Handles pull-to-refresh on the record list: if the activity's hasNoNew flag is set, it schedules
 * RefreshCompleteRunnable 500 ms later; otherwise it calls requestRecordList.
 */
package com.welmenix.bocaf.source.activity.transactionquery;

import android.widget.ListView;

import com.welmenix.bocaf.source.view.pulltorefresh.PullToRefreshBase;

class TransactionRecordRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final TransactionRecordActivity activity;

	TransactionRecordRefreshListener(TransactionRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (activity.hasNoNew) {
			activity.listView.postDelayed(new RefreshCompleteRunnable(this), 500);
		} else
			activity.requestRecordList();
	}
}
