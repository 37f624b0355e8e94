/*
 * Shows a second two-column grid of products for going abroad to work, from
 * getAbroadWorkProductData2(), and launches an activity for the tapped cell. onCreate loads the
 * list, and onCreateView inflates financial_mode, runs initView to find the grid, then setData to
 * bind adapter and listener. Each tap starts BookrackStrategyInfoActivity with the bean and
 * "Tools", and positions 2, 3 and 4 add a target class name. Position 7 opens the exchange-rate
 * calculator directly instead.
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
import com.welmenix.bocaf.source.activity.GuaShiActivity;
import com.welmenix.bocaf.source.activity.JieHuiActivity;
import com.welmenix.bocaf.source.adapter.MyGridViewAdapter;
import com.welmenix.bocaf.source.bean.ProductItemBean;
import com.welmenix.bocaf.source.utils.FormationOrgProductData;
import com.welmenix.bocaf.source.view.MyGridView;

import java.util.ArrayList;

/**
 * 我要去工作
 */
public class FinancialWpgzFragment2 extends Fragment implements AdapterView.OnItemClickListener {

	private View rootView;
	private MyGridViewAdapter myGridViewAdapter;
	private MyGridView mGridView;
	/**
	 * Order must match the case numbers, because cells are looked up by position.
	 */
	private ArrayList<ProductItemBean> itemList;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		itemList = new ArrayList<ProductItemBean>();

		// Loaded once per instance and reused when the view is rebuilt.
		itemList = FormationOrgProductData.getAbroadWorkProductData2();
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
		// setOverScrollMode is only called above API 8, since it first appears in API 9.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
			scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		mGridView.setNumColumns(2);
	}

	private void setData() {
		// Reloads the list if it is null or empty before binding.
		if (itemList == null ||
			itemList.isEmpty() ||
			itemList.size() < 1) {
			itemList = new ArrayList<ProductItemBean>();
			itemList = FormationOrgProductData .getAbroadWorkProductData2();
		}

		myGridViewAdapter = new MyGridViewAdapter(getActivity(), itemList);
		mGridView.setAdapter(myGridViewAdapter);
		mGridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), BookrackStrategyInfoActivity.class);
		// Position indexes the list directly: the fifth cell sends itemList.get(4).
		intent.putExtra("item_bean", itemList.get(position));
		intent.putExtra("category", "Tools");
		// Case numbers are tied to the order from getAbroadWorkProductData2.
		switch (position) {
		
		case 2:
			// 购汇
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					GouHuiActivity.class.getName());
			break;

		case 3:
			// 结汇
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					JieHuiActivity.class.getName());
			break;
			
		case 4:
			// 挂失
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					GuaShiActivity.class.getName());
			break;
			
		case 7:
			// 汇率计算器
			intent = new Intent(getActivity(), ForeignExchangeCaculateActivity.class);
			break;

		// Positions 0, 1, 5, 6 and 8 or more launch with only the bean and the category.
		default:
			break;
		}

		startActivity(intent);

	}

}
