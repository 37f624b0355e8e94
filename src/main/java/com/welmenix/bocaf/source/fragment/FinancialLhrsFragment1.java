/*
 * Fills a two-column grid from FormationOrgProductData.getInChinaProductData1() and starts an
 * activity for the tapped tile. onCreate loads the list, onCreateView builds the view, and setData
 * hands the list to the adapter and registers this fragment as the click listener. onItemClick
 * maps tile positions to targets.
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
import com.welmenix.bocaf.source.activity.ForeignExchangeCaculateActivity;
import com.welmenix.bocaf.source.activity.GouHuiActivity;
import com.welmenix.bocaf.source.activity.JieHuiActivity;
import com.welmenix.bocaf.source.adapter.MyGridViewAdapter;
import com.welmenix.bocaf.source.bean.ProductItemBean;
import com.welmenix.bocaf.source.utils.FormationOrgProductData;
import com.welmenix.bocaf.source.view.MyGridView;

import java.util.ArrayList;

public class FinancialLhrsFragment1 extends Fragment implements
		AdapterView.OnItemClickListener {

	private MyGridView mGridView;
	private View rootView;
	private ArrayList<ProductItemBean> itemList;
	private MyGridViewAdapter myGridViewAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		itemList = new ArrayList<ProductItemBean>();
		// Runs once per fragment instance, so a recreated view shows the same list.
		itemList = FormationOrgProductData.getInChinaProductData1();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.financial_mode, container, false);
		initView();
		setData();
		return rootView;
	}

	private void initView() {
		ScrollView sv = (ScrollView) rootView.findViewById(R.id.sv_grid);
		mGridView = (MyGridView) rootView.findViewById(R.id.gv_item);
		// Skipped on API 8 and below, where setOverScrollMode does not exist.
		if (Build.VERSION.SDK_INT > 8) {
			sv.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		mGridView.setNumColumns(2);
	}

	private void setData() {
		// Refetches when the list is null or empty; both size checks express the same condition.
		if (itemList == null || itemList.isEmpty() || itemList.size() < 1) {
			itemList = new ArrayList<ProductItemBean>();
			itemList = FormationOrgProductData.getInChinaProductData1();
		}
		myGridViewAdapter = new MyGridViewAdapter(getActivity(), itemList);
		mGridView.setAdapter(myGridViewAdapter);
		mGridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Tapped bean and category "Tools" go to BookrackStrategyInfoActivity; positions 1 and 4
		// onward have no case and use this intent unchanged.
		Intent intent = new Intent(getActivity(),
				BookrackStrategyInfoActivity.class);
		intent.putExtra("item_bean", itemList.get(position));
		intent.putExtra("category", "Tools");
		switch (position) {
		case 0:
			// Position 0 discards the base intent and its extras and opens
			// ForeignExchangeCaculateActivity directly.
			intent = new Intent(getActivity(),
					ForeignExchangeCaculateActivity.class);
			break;
		case 2:
			// Positions 2 and 3 tell BookrackStrategyInfoActivity which activity class to name,
			// GouHuiActivity or JieHuiActivity.
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					GouHuiActivity.class.getName());
			break;
		case 3:
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					JieHuiActivity.class.getName());
			break;
		default:
			break;
		}
		startActivity(intent);
	}
}
