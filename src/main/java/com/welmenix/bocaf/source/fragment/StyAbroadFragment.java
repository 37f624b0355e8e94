/*
 * Fills a strategy grid screen from the tag-0 strategy data, in five sections. Section i takes its
 * items from entry i of the tag-0 list and its title from entry i of the strategy_abroad string
 * array. initData runs the base setup first and then builds the sections. Each section gets a
 * two-column StyGridviewAdapter, has its grid height set from that adapter, and is then bound with
 * its adapter and title. The first and last item views are made visible explicitly, and the first
 * also shows the US title.
 */
package com.welmenix.bocaf.source.fragment;

import android.view.View;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.StyGridviewAdapter;
import com.welmenix.bocaf.source.bean.ProductItemBean;

import java.util.List;

public class StyAbroadFragment extends BaseStyNewGridFragment {
	@Override
	protected void initData() {
		super.initData();
		initNewGridData();
	}

	private void initNewGridData() {
		String[] strArray=getActivity().getResources().getStringArray(R.array.strategy_abroad);
		// Indexes 0 to 4 are read below, so the tag-0 list needs at least five entries and
		// strategy_abroad at least five strings; otherwise get or the array index throws.
		currList=StratrgyDataList.getStrategyDataByTag(0);
		List<ProductItemBean> data0=currList.get(0).getItemDetailList();
		List<ProductItemBean> data1=currList.get(1).getItemDetailList();
		List<ProductItemBean> data2=currList.get(2).getItemDetailList();
		List<ProductItemBean> data3=currList.get(3).getItemDetailList();
		List<ProductItemBean> data4=currList.get(4).getItemDetailList();
		
		styItemView0.setVisibility(View.VISIBLE);
		// The first section hides its own title, while the fragment-level US title is switched on.
		styItemView0.setTitleVisible(false);
		setUSTitleVisible(true);
		
		// A section with four items or fewer hides its extra text. For example, a list of 4 items
		// hides it and a list of 5 keeps it.
		if(data0.size()<=4){
			styItemView0.setTextVisisble(false);
		}
		
		if(data1.size()<=4){
			styItemView.setTextVisisble(false);
		}
		if(data2.size()<=4){
			styItemView1.setTextVisisble(false);
		}
		if(data3.size()<=4){
			styItemView2.setTextVisisble(false);
		}
		if(data4.size()<=4){
			styItemView3.setTextVisisble(false);
		}

		adapter0 = new StyGridviewAdapter(getActivity(), data0, 2, false);
		adapter = new StyGridviewAdapter(getActivity(), data1, 2, false);
		adapter1 = new StyGridviewAdapter(getActivity(), data2, 2, false);
		adapter2 = new StyGridviewAdapter(getActivity(), data3, 2, false);
		adapter3 = new StyGridviewAdapter(getActivity(), data4, 2, false);

		
		// Only the first section uses the US height helper; the other four use setGridViewHeight.
		// Heights are set before setData binds the adapters.
		setGridViewHeightForUS(styItemView0.getStrategy_gridview(), adapter0, 2);
		setGridViewHeight(styItemView.getStrategy_gridview(), adapter, 2);
		setGridViewHeight(styItemView1.getStrategy_gridview(), adapter1, 2);
		setGridViewHeight(styItemView2.getStrategy_gridview(), adapter2, 2);
		setGridViewHeight(styItemView3.getStrategy_gridview(), adapter3, 2);


		styItemView0.setData(adapter0, strArray[0]);
		styItemView.setData(adapter, strArray[1]);
		styItemView1.setData(adapter1, strArray[2]);
		styItemView2.setData(adapter2, strArray[3]);
		styItemView3.setData(adapter3, strArray[4]);
		
		styItemView3.setVisibility(View.VISIBLE);
	}
}
