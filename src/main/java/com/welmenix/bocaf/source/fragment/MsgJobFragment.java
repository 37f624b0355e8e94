/*
 * Shows the news list for type 3 on top of BaseMsgFragment and attaches a MsgJobRefreshListener
 * for pull gestures. Each loaded list's size is stored in AbroadFragment.MSG_WPGZ before the base
 * class handles it. A static setter stores a RefreshMsgCountListener that all instances share.
 */
package com.welmenix.bocaf.source.fragment;

import com.welmenix.bocaf.source.bean.AboradListBean;
import com.welmenix.bocaf.source.service.RefreshMsgCountListener;

import java.util.List;

public class MsgJobFragment extends BaseMsgFragment {
	
	/**
	 * Static, so the setter can be called before any instance exists, and every instance sees the
	 * same value.
	 */
	private static RefreshMsgCountListener refreshListener;
	
	@Override
	public void showPage() {
		// 下拉刷新、上拉加载更多
	    plvMsg.setOnRefreshListener2(new MsgJobRefreshListener(
				this));
	}

	@Override
	public void getData() {
		super.getData();
	}
	
	@Override
    protected void initData() {
	    // newType is set before super.initData so that the base class works with type 3.
	    newType = 3;
	    super.initData();
	}

	
	@Override
	public void loadData(AboradListBean newsList, List<Integer> list) {
		// A null bean, a null list or an empty list each store 0 as the count.
		if(newsList != null && newsList.list != null && newsList.list.size()>0) {
			AbroadFragment.MSG_WPGZ = newsList.list.size();
		}else{
			AbroadFragment.MSG_WPGZ = 0;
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

	public static void setRefreshMsgCountListener(
			RefreshMsgCountListener refreshListener) {
		MsgJobFragment.refreshListener = refreshListener;
	}
	
}
