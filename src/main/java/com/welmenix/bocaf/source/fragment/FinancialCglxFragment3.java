/*
 * Shows a two-column grid of items from getAbroadStudyProductData3() and opens a screen for the
 * tapped item. onCreate loads the list, and onCreateView inflates financial_mode and runs initView
 * before setData. onItemClick indexes the same list by position. Positions 0 to 6 each pick a
 * target: six pass a class name to BookrackStrategyInfoActivity, and position 4 opens
 * ForeignExchangeCaculateActivity directly.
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
import com.welmenix.bocaf.source.activity.ForeignDraftActivity;
import com.welmenix.bocaf.source.activity.ForeignExchangeCaculateActivity;
import com.welmenix.bocaf.source.activity.GouHuiActivity;
import com.welmenix.bocaf.source.activity.GuaShiActivity;
import com.welmenix.bocaf.source.activity.InternationalHchkActivity;
import com.welmenix.bocaf.source.activity.JieHuiActivity;
import com.welmenix.bocaf.source.adapter.MyGridViewAdapter;
import com.welmenix.bocaf.source.bean.ProductItemBean;
import com.welmenix.bocaf.source.utils.FormationOrgProductData;
import com.welmenix.bocaf.source.view.MyGridView;

import java.util.ArrayList;

public class FinancialCglxFragment3 extends Fragment implements
		AdapterView.OnItemClickListener {
	private View rootView;
	/**
	 * Found in initView; setData and the click listener depend on it being set first.
	 */
	private MyGridView mGridView;
	private ArrayList<ProductItemBean> itemList;
	private MyGridViewAdapter myGridViewAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		itemList = new ArrayList<ProductItemBean>();
		itemList = FormationOrgProductData.getAbroadStudyProductData3();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view.
		rootView = inflater.inflate(R.layout.financial_mode, container, false);
		initView();
		setData();
		return rootView;
	}

	private void initView() {
		ScrollView msc = (ScrollView) rootView.findViewById(R.id.sv_grid);
		mGridView = (MyGridView) rootView.findViewById(R.id.gv_item);
		// Overscroll mode is an API 9 addition, hence the version check.
		if (Build.VERSION.SDK_INT > 8) {
			msc.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		}
		mGridView.setNumColumns(2);
	}

	private void setData() {
		// Second attempt at loading when onCreate produced a null or empty list.
		if (itemList == null || itemList.isEmpty() || itemList.size() < 1) {
			itemList = new ArrayList<ProductItemBean>();
			itemList = FormationOrgProductData.getAbroadStudyProductData3();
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
		// itemList.get runs for every tap, before the position is examined, so the tapped index
		// must lie inside the list.
		intent.putExtra("item_bean", itemList.get(position));
		intent.putExtra("category", "Tools");
		// Positions 0 to 6 are all handled; a position of 7 or more would still open
		// BookrackStrategyInfoActivity, but with no class name.
		switch (position) {
		case 0:
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					InternationalHchkActivity.class.getName());
			break;
		case 1:
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					ForeignDraftActivity.class.getName());
			break;
		case 2:
			// 挂失
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					GuaShiActivity.class.getName());
			break;
		case 3:
			// 换汇补偿
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					ExchangRepayActivity.class.getName());
			break;
		// Replaces the intent, so the bean and category added above are not sent for this
		// position.
		case 4:
			// 外汇计算器
			intent = new Intent(getActivity(),
					ForeignExchangeCaculateActivity.class);
			break;
		case 5:
			// 购汇申请
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					GouHuiActivity.class.getName());
			break;
		case 6:
			// 结汇申请
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					JieHuiActivity.class.getName());
			break;
		}
		// Reached for every position, including any the switch does not list.
		startActivity(intent);
	}
}
