/*
 * Inflates the strategy layout, binds an ExpandableListView without a group indicator and creates
 * a StrategyExpandBaseAdapter without attaching it, then calls the empty initData hook.
 */
package com.welmenix.bocaf.source.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.StrategyExpandBaseAdapter;
import com.welmenix.bocaf.source.bean.BookrackListItemBean;

import java.util.ArrayList;
import java.util.List;

public class BaseStyNewFragment extends Fragment{
	
	protected ExpandableListView expandList;
	protected StrategyExpandBaseAdapter expandAdater;
	protected List<BookrackListItemBean> currList = new ArrayList<BookrackListItemBean>();
	protected View rootlayout;
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
		rootlayout = inflater.inflate(R.layout.fragment_strategy_base, container, false);
		initView();
		// Runs after initView, so overrides can use expandList and expandAdater.
		initData();
		return rootlayout;
	}
	
	protected void initData(){
		
	}
	private void initView(){
		expandList = (ExpandableListView) rootlayout.findViewById(R.id.expandList);
		// Passing null removes the default expand arrow.
		expandList.setGroupIndicator(null);
		expandAdater = new StrategyExpandBaseAdapter(getActivity());
	}
}
