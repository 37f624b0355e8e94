/*
 * Shows the news list for type 2 on top of BaseMsgFragment and attaches a MsgTourRefreshListener
 * for pull gestures. Each loaded list's size is stored in AbroadFragment.MSG_GJSL before the base
 * class handles it.
 */
package com.welmenix.bocaf.source.fragment;

import com.welmenix.bocaf.source.bean.AboradListBean;

import java.util.List;

public class MsgTourFragment extends BaseMsgFragment {
	
	
	@Override
	public void showPage() {
		// 下拉刷新、上拉加载更多
	    plvMsg.setOnRefreshListener2(new MsgTourRefreshListener(
				this));
	}

	@Override
	public void getData() {
		super.getData();
	}
	
	@Override
    protected void initData() {
	    // newType is set before super.initData so that the base class works with type 2.
	    newType = 2;
	    super.initData();
	}

	
	@Override
	public void loadData(AboradListBean newsList, List<Integer> list) {
		// A null bean, a null list or an empty list each store 0 as the count.
		if(newsList != null && newsList.list != null && newsList.list.size()>0) {
			AbroadFragment.MSG_GJSL = newsList.list.size();
		}else{
			AbroadFragment.MSG_GJSL = 0;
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
