/*
 * Connects a pull-to-refresh list to MsgJobFragment: a pull down calls refreshData and a pull up
 * calls loadMoreData, ignoring the refresh view passed in.
 */
package com.welmenix.bocaf.source.fragment;

import android.widget.ListView;

import com.welmenix.bocaf.source.view.pulltorefresh.PullToRefreshBase;

class MsgJobRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {

	private final MsgJobFragment fragment;

	MsgJobRefreshListener(MsgJobFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.refreshData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.loadMoreData();
	}
}
