/*
 * Shows a two-column grid of items from getAbroadStudyProductData4() and opens a screen for the
 * tapped item. onCreate loads the list and onCreateView inflates financial_mode. initView then
 * finds the grid before setData attaches the adapter and sets this fragment as click listener.
 * Handled positions are 0, 1, 4 and 5; the case labels are listed out of order, which does not
 * change which branch a position takes.
 */
package com.welmenix.bocaf.source.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity;
import com.welmenix.bocaf.source.activity.ExchangRepayActivity;
import com.welmenix.bocaf.source.activity.ForeignExchangeCaculateActivity;
import com.welmenix.bocaf.source.activity.GouHuiActivity;
import com.welmenix.bocaf.source.activity.JieHuiActivity;
import com.welmenix.bocaf.source.adapter.MyGridViewAdapter;
import com.welmenix.bocaf.source.bean.ProductItemBean;
import com.welmenix.bocaf.source.utils.FormationOrgProductData;
import com.welmenix.bocaf.source.view.MyGridView;

import java.util.ArrayList;

public class FinancialCglxFragment4 extends Fragment implements
		AdapterView.OnItemClickListener {
	private View rootView;
	private MyGridView mGridView;
	private ArrayList<ProductItemBean> itemList;
	private MyGridViewAdapter myGridViewAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		itemList = new ArrayList<ProductItemBean>();
		itemList = FormationOrgProductData.getAbroadStudyProductData4();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false; the fragment manager adds the view to the container.
		rootView = inflater.inflate(R.layout.financial_mode, container, false);
		initView();
		setData();
		return rootView;
	}

	private void initView() {
		ScrollView msc = (ScrollView) rootView.findViewById(R.id.sv_grid);
		mGridView = (MyGridView) rootView.findViewById(R.id.gv_item);
		// The guard skips setOverScrollMode on devices below API 9, where it does not exist.
		if (Build.VERSION.SDK_INT > 8) {
			msc.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		}
		mGridView.setNumColumns(2);
	}

	private void setData() {
		// Reloads from getAbroadStudyProductData4() if the list is null or empty at view time.
		if (itemList == null || itemList.isEmpty() || itemList.size() < 1) {
			itemList = new ArrayList<ProductItemBean>();
			itemList = FormationOrgProductData.getAbroadStudyProductData4();
		}
		myGridViewAdapter = new MyGridViewAdapter(getActivity(), itemList);
		mGridView.setAdapter(myGridViewAdapter);
		mGridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(),
				BookrackStrategyInfoActivity.class);
		// Read before the switch, so the tapped position must index into itemList.
		intent.putExtra("item_bean", itemList.get(position));
		intent.putExtra("category", "Tools");
		// Positions 2 and 3, or any of 6 or more, open BookrackStrategyInfoActivity with just the
		// bean and category, since no case adds a class name for them.
		switch (position) {
		case 4:
			// 换汇补偿
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					ExchangRepayActivity.class.getName());
			break;
		// A new Intent replaces the one above, so ForeignExchangeCaculateActivity gets none of the
		// extras.
		case 5:
			// 外汇计算器
			intent = new Intent(getActivity(),
					ForeignExchangeCaculateActivity.class);
			break;
		case 0:
			// 购汇申请
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					GouHuiActivity.class.getName());
			break;
		case 1:
			// 结汇申请
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					JieHuiActivity.class.getName());
			break;
		}
		startActivity(intent);
	}
}
