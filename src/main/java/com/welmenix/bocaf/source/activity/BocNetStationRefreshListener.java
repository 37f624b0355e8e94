/*
 * Handles pull-to-refresh on the station list. Pulling down does nothing. Pulling up loads the
 * next page unless the pages already loaded cover the total.
 */
package com.welmenix.bocaf.source.activity;

import android.widget.ListView;

import com.welmenix.bocaf.source.view.pulltorefresh.PullToRefreshBase;

class BocNetStationRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	BocNetStationNewActivity activity;

	BocNetStationRefreshListener(BocNetStationNewActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// With a page size of 10 and a total of 25, page 3 gives 30 > 25, so the refresh just ends
		// after one second. Page 2 gives 20, so page 3 loads.
		if((activity.pageNumber)*BocNetStationNewActivity.PAGESIZE>activity.total){
			activity.listView.postDelayed(new RefreshCompleteRunnable(this), 1000);
		}else{
			activity.pageNumber=activity.pageNumber+1;
			activity.loadMore();
		}
	}
}
