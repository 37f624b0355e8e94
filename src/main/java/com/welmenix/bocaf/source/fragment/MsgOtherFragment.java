/*
 * Shows the news list for type 4 on top of BaseMsgFragment and attaches a MsgOtherRefreshListener
 * for pull gestures. Each loaded list's size is stored in AbroadFragment.MSG_LHRS before the base
 * class handles it.
 */
package com.welmenix.bocaf.source.fragment;

import com.welmenix.bocaf.source.bean.AboradListBean;

import java.util.List;

public class MsgOtherFragment extends BaseMsgFragment {
	
	@Override
	public void showPage() {
		// 下拉刷新、上拉加载更多
	    plvMsg.setOnRefreshListener2(new MsgOtherRefreshListener(
				this));
	}

	@Override
	public void getData() {
		super.getData();
	}
	
	@Override
    protected void initData() {
	    // newType is set before super.initData so that the base class works with type 4.
	    newType = 4;
	    super.initData();
	}

	
	@Override
	public void loadData(AboradListBean newsList, List<Integer> list) {
		// A null bean, a null list or an empty list each store 0 as the count.
		if(newsList != null && newsList.list != null && newsList.list.size()>0) {
			AbroadFragment.MSG_LHRS = newsList.list.size();
		}else{
			AbroadFragment.MSG_LHRS = 0;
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
