/*
 * Shows the news list for type 1 on top of BaseMsgFragment. It attaches a MsgAboardRefreshListener
 * for pull gestures. Before passing each loaded list to the base class, it records that list's
 * size in AbroadFragment.MSG_CGLX.
 */
package com.welmenix.bocaf.source.fragment;

import com.welmenix.bocaf.source.bean.AboradListBean;

import java.util.List;

public class MsgAboardFragment extends BaseMsgFragment {
	
	@Override
	public void showPage() {
	    // Among the sibling message fragments, only this one calls initData from showPage.
	    initData();
		// 下拉刷新、上拉加载更多
	    plvMsg.setOnRefreshListener2(new MsgAboardRefreshListener(
				this));
	}

	@Override
	public void getData() {
		super.getData();
	}
	
	@Override
    protected void initData() {
	    newType = 1;
	    super.initData();
	}

	
	@Override
	public void loadData(AboradListBean newsList, List<Integer> list) {
		// A null bean, a null list or an empty list each store 0 as the count.
		if(newsList != null && newsList.list != null && newsList.list.size()>0) {
			AbroadFragment.MSG_CGLX = newsList.list.size();
		}else{
			AbroadFragment.MSG_CGLX = 0;
		}
		super.loadData(newsList, list);
	}

	@Override
	public void refreshData() {
		super.refreshData();
	}

	@Override
	public void loadMoreData() {
		super.loadMoreData();
	}
	
}
