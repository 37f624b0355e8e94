/*
 * Shows a second two-column grid of investment-immigration products, loaded from
 * getAbroadImmigrantProductData2(), and launches an activity for the tapped cell. onCreate loads
 * the list, and onCreateView inflates financial_mode and then calls initView before setData, which
 * needs the grid. A tap builds an Intent for BookrackStrategyInfoActivity with the bean and
 * "Tools", and positions 0 to 4 and 9 add a target class name. Position 10 swaps the Intent for a
 * direct launch of the exchange-rate calculator.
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
import com.welmenix.bocaf.source.activity.ForeignCurrencyCertificateActivity;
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

/**
 * 投资移民
 */
public class FinancialTzymFragment2 extends Fragment implements AdapterView.OnItemClickListener {

	private View rootView;

	private MyGridViewAdapter myGridViewAdapter;
	private MyGridView mGridView;
	/**
	 * Its order must match the case numbers in onItemClick, because cells are looked up by
	 * position.
	 */
	private ArrayList<ProductItemBean> itemList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		itemList = new ArrayList<ProductItemBean>();

		// Loaded once per instance, then reused each time the view is created.
		itemList = FormationOrgProductData.getAbroadImmigrantProductData2();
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
		ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.sv_grid);
		mGridView = (MyGridView) rootView.findViewById(R.id.gv_item);
		// Over-scroll glow is turned off only above API 8, since setOverScrollMode first appears
		// in API 9.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
			scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		mGridView.setNumColumns(2);
	}

	private void setData() {
		// Loads the list again if it is null or empty before the adapter is built.
		if (itemList == null ||
			itemList.isEmpty() ||
			itemList.size() < 1) {
			itemList = new ArrayList<ProductItemBean>();
			itemList = FormationOrgProductData .getAbroadImmigrantProductData2();
		}

		// The adapter and the click listener are set on every view creation, because the grid is a
		// new object each time.
		myGridViewAdapter = new MyGridViewAdapter(getActivity(), itemList);
		mGridView.setAdapter(myGridViewAdapter);
		mGridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), BookrackStrategyInfoActivity.class);
		// Position indexes itemList directly: the first cell sends itemList.get(0).
		intent.putExtra("item_bean", itemList.get(position));
		intent.putExtra("category", "Tools");
		// Case numbers follow the order from getAbroadImmigrantProductData2; changing that order
		// changes each cell's target.
		switch (position) {
		case 0:
			// 购汇
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					GouHuiActivity.class.getName());
			break;

		case 1:
			// 结汇
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					JieHuiActivity.class.getName());
			break;

		case 2:
			// 外币存单
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					ForeignCurrencyCertificateActivity.class.getName());
			break;
			
		case 3:
			// 国际汇出汇款
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					InternationalHchkActivity.class.getName());
			break;

		case 4:
			// 外币汇票
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					ForeignDraftActivity.class.getName());
			break;

		case 9:
			// 挂失
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					GuaShiActivity.class.getName());
			break;
			
		case 10:
			// 汇率计算器
			intent = new Intent(getActivity(), ForeignExchangeCaculateActivity.class);
			break;

		// Positions 5 to 8 and 11 or more launch with only the bean and the category.
		default:
			break;
		}

		startActivity(intent);

	}

}
