/*
 * Connects a pull-to-refresh list to MsgAboardFragment: pulling down calls refreshData and pulling
 * up calls loadMoreData, and the refresh view argument is never used by either handler.
 */
package com.welmenix.bocaf.source.fragment;

import android.widget.ListView;

import com.welmenix.bocaf.source.view.pulltorefresh.PullToRefreshBase;

class MsgAboardRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	private final MsgAboardFragment mMsgAboardFragment;

	MsgAboardRefreshListener(MsgAboardFragment msgAboardFragment) {
		mMsgAboardFragment = msgAboardFragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		mMsgAboardFragment.refreshData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		mMsgAboardFragment.loadMoreData();
	}
}
