/*
 * Shows the products from FormationOrgProductData.getInChinaProductData2() as a two-column grid
 * and routes each tap through BookrackStrategyInfoActivity. onCreate loads the list, and initView
 * then setData run inside onCreateView in that order, because the adapter is attached to the grid
 * that initView finds. Every tap passes the tapped bean, and some positions also pass a class
 * name.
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
import com.welmenix.bocaf.source.activity.ForeignDraftActivity;
import com.welmenix.bocaf.source.activity.GouHuiActivity;
import com.welmenix.bocaf.source.activity.InternationalHchkActivity;
import com.welmenix.bocaf.source.activity.JieHuiActivity;
import com.welmenix.bocaf.source.adapter.MyGridViewAdapter;
import com.welmenix.bocaf.source.bean.ProductItemBean;
import com.welmenix.bocaf.source.utils.FormationOrgProductData;
import com.welmenix.bocaf.source.view.MyGridView;

import java.util.ArrayList;

public class FinancialLhrsFragment2 extends Fragment implements
		AdapterView.OnItemClickListener {

	private MyGridView mGridView;
	private View rootView;
	private ArrayList<ProductItemBean> itemList;
	private MyGridViewAdapter myGridViewAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		itemList = new ArrayList<ProductItemBean>();
		// Loaded once per fragment instance and reused on later view creation.
		itemList = FormationOrgProductData.getInChinaProductData2();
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
		// setOverScrollMode was added in API 9, so the check keeps the call off older devices.
		if (Build.VERSION.SDK_INT > 8) {
			sv.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		mGridView.setNumColumns(2);
	}

	private void setData() {
		// A null or empty list is fetched again before the adapter is created.
		if (itemList == null || itemList.isEmpty() || itemList.size() < 1) {
			itemList = new ArrayList<ProductItemBean>();
			itemList = FormationOrgProductData.getInChinaProductData2();
		}
		myGridViewAdapter = new MyGridViewAdapter(getActivity(), itemList);
		mGridView.setAdapter(myGridViewAdapter);
		mGridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Base intent for all taps; positions 1, 4 and 6 onward keep only the bean and the "Tools"
		// category.
		Intent intent = new Intent(getActivity(),
				BookrackStrategyInfoActivity.class);
		intent.putExtra("item_bean", itemList.get(position));
		intent.putExtra("category", "Tools");
		switch (position) {
		// Positions 0, 2, 3 and 5 add the class name that BookrackStrategyInfoActivity receives
		// under INTENT_KEY_CLASS_NAME.
		case 0:
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					InternationalHchkActivity.class.getName());
			break;
		case 2:
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					GouHuiActivity.class.getName());
			break;
		case 3:
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					JieHuiActivity.class.getName());
			break;
		case 5:
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					ForeignDraftActivity.class.getName());
			break;
		default:
			break;
		}
		startActivity(intent);
	}
}
