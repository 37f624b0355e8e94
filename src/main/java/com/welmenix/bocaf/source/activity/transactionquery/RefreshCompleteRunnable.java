/*
 * Ends the list's pull-to-refresh animation and shows a short notice that there are no new
 * records.
 */
package com.welmenix.bocaf.source.activity.transactionquery;

class RefreshCompleteRunnable implements Runnable {

	final TransactionRecordRefreshListener owner;

	RefreshCompleteRunnable(TransactionRecordRefreshListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.listView.onRefreshComplete();
		owner.activity.showShortText("没有新的记录");
	}
}
