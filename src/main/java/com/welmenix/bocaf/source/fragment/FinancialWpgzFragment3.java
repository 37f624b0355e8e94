/*
 * Shows a two-column grid of product items and opens a detail screen for the tapped item. onCreate
 * loads the list from FormationOrgProductData.getAbroadWorkProductData3(). onCreateView inflates
 * the layout, initView finds the views, and setData binds the list to the grid and registers this
 * fragment as the click handler. A tap at positions 0 and 1 opens BookrackStrategyInfoActivity
 * with the tapped bean, the "Tools" category and the class name of a calculator screen. A tap at
 * position 4 opens ForeignExchangeCaculateActivity directly.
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

/***
 * 外派工资模块-投资理财
 * 
 */
public class FinancialWpgzFragment3 extends Fragment implements AdapterView.OnItemClickListener {
	private View rootView;
	/** 宫格视图 */
	private MyGridView mGridView;
	private ArrayList<ProductItemBean> itemList;
	private MyGridViewAdapter myGridViewAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.itemList = new ArrayList<ProductItemBean>();
		this.itemList = FormationOrgProductData.getAbroadWorkProductData3();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.financial_mode, container, false);
		// initView must run before setData, because setData calls setAdapter on mGridView and that
		// field is only assigned in initView.
		initView();
		setData();
		return rootView;
	}
	
	private void initView() {
		ScrollView mScroll = (ScrollView) rootView.findViewById(R.id.sv_grid);
		mGridView = (MyGridView) rootView.findViewById(R.id.gv_item);
		if(android.os.Build.VERSION.SDK_INT > 8) {
	        // Android 2.3及以上版本
	        mScroll.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
	    }
		// Two columns, so position 4 is the first cell of the third row.
		mGridView.setNumColumns(2);
	}
	
	private void setData() {
		// Reloads the data when onCreate left the list null or empty, so the adapter is never
		// given a null list.
		if(this.itemList == null || this.itemList.isEmpty() || this.itemList.size() < 1) {
			this.itemList = new ArrayList<ProductItemBean>();
			this.itemList = FormationOrgProductData.getAbroadWorkProductData3();
		}
		myGridViewAdapter = new MyGridViewAdapter(getActivity(), this.itemList);
		mGridView.setAdapter(myGridViewAdapter);
		// Item clicks come back to onItemClick, which reads itemList by position, so the adapter
		// must show the items in list order.
		mGridView.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent;
		intent = new Intent(getActivity(), BookrackStrategyInfoActivity.class);
		intent.putExtra("item_bean", this.itemList.get(position));
		intent.putExtra("category", "Tools");
		// Positions other than 0, 1 and 4 start BookrackStrategyInfoActivity with only the
		// item_bean and category extras.
		switch (position) {
		case 0:// 购汇还汇计算器
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME", GouHuiActivity.class.getName());
			break;
		case 1:// 结汇还汇计算器
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME", JieHuiActivity.class.getName());
			break;
		case 4:// 外汇折算计算器
			// Replaces the intent, so the item_bean and category extras set above are not passed
			// to this activity.
			intent = new Intent(getActivity(), ForeignExchangeCaculateActivity.class);
			break;
		default:
			break;
		}
		startActivity(intent);
	}

}
