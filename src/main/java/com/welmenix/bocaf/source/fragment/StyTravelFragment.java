/*
 * Fills a strategy grid screen from the tag-1 strategy data, in three sections, and hides both
 * styItemView0 and the US title. Section i takes its items from entry i of the tag-1 list and its
 * title from entry i of strategy_travel. The sections are bound to styItemView, styItemView1 and
 * styItemView2 in that order. Each uses a two-column adapter whose grid height is set before
 * binding. newInstance stores its tag under "select_tag" in the fragment arguments.
 */
package com.welmenix.bocaf.source.fragment;

import android.os.Bundle;
import android.view.View;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.StyGridviewAdapter;
import com.welmenix.bocaf.source.bean.ProductItemBean;

import java.util.List;

public class StyTravelFragment extends BaseStyNewGridFragment {
	/**
	 * Returns a StyTravelFragment, with the tag stored under "select_tag".
	 */
	public static  StyTravelFragment  newInstance(int tag){
		StyTravelFragment fragment = new  StyTravelFragment();
		Bundle args = new Bundle();
		args.putInt("select_tag",tag);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	protected void initData() {
		super.initData();
		initNewGridData();
	}
	

	private void initNewGridData() {
		
		String[] strArray=getActivity().getResources().getStringArray(R.array.strategy_travel);
		// Indexes 0 to 2 are read below, so the tag-1 list and strategy_travel each need at least
		// three entries.
		currList=StratrgyDataList.getStrategyDataByTag(1);

		List<ProductItemBean> data0=currList.get(0).getItemDetailList();
		List<ProductItemBean> data1=currList.get(1).getItemDetailList();
		List<ProductItemBean> data2=currList.get(2).getItemDetailList();

		styItemView0.setVisibility(View.GONE);

		// Each data index maps to the item view one step along: data0 goes to styItemView. A list
		// of four or fewer items hides that view's extra text; for example, 4 items hide it and 5
		// keep it.
		if(data0.size()<=4){
			styItemView.setTextVisisble(false);
		}
		
		if(data1.size()<=4){
			styItemView1.setTextVisisble(false);
		}
		if(data2.size()<=4){
			styItemView2.setTextVisisble(false);
		}
		setUSTitleVisible(false);
		adapter = new StyGridviewAdapter(getActivity(), data0, 2, false);
		adapter1 = new StyGridviewAdapter(getActivity(), data1, 2, false);
		adapter2 = new StyGridviewAdapter(getActivity(), data2, 2, false);

		setGridViewHeight(styItemView.getStrategy_gridview(), adapter, 2);
		setGridViewHeight(styItemView1.getStrategy_gridview(), adapter1, 2);
		setGridViewHeight(styItemView2.getStrategy_gridview(), adapter2, 2);


		styItemView.setData(adapter, strArray[0]);
		styItemView1.setData(adapter1, strArray[1]);
		styItemView2.setData(adapter2, strArray[2]);
	}
}
