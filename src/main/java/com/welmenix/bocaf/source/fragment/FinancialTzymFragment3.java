/*
 * Shows a third two-column grid of investment-immigration products, from
 * getAbroadImmigrantProductData3(), and opens an activity for the tapped cell. onCreate loads the
 * list, and onCreateView inflates financial_mode, finds and configures the grid in initView, then
 * binds adapter and listener in setData. Every tap starts BookrackStrategyInfoActivity with the
 * bean and "Tools". Positions 0, 2, 3 and 4 also carry a target class name.
 */
package com.welmenix.bocaf.source.fragment;

import android.annotation.TargetApi;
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
import com.welmenix.bocaf.source.activity.DepositCertifyActivity;
import com.welmenix.bocaf.source.activity.ForeignCurrencyCertificateActivity;
import com.welmenix.bocaf.source.activity.GouHuiActivity;
import com.welmenix.bocaf.source.activity.JieHuiActivity;
import com.welmenix.bocaf.source.adapter.MyGridViewAdapter;
import com.welmenix.bocaf.source.bean.ProductItemBean;
import com.welmenix.bocaf.source.utils.FormationOrgProductData;
import com.welmenix.bocaf.source.view.MyGridView;

import java.util.ArrayList;

/**
 * 投资移民
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD) public class FinancialTzymFragment3 extends Fragment implements AdapterView.OnItemClickListener {

	private View rootView;
	private MyGridViewAdapter myGridViewAdapter;
	private MyGridView mGridView;
	/**
	 * Cells map to entries by index, so the list order fixes what each cell opens.
	 */
	private ArrayList<ProductItemBean> itemList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		itemList = new ArrayList<ProductItemBean>();

		// Loaded once per instance and kept across view recreation.
		itemList = FormationOrgProductData.getAbroadImmigrantProductData3();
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
		// setOverScrollMode is only called above API 8, because it first appears in API 9.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
			scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		mGridView.setNumColumns(2);
	}

	private void setData() {
		// Fallback load if the list is null or empty, so setData always has a list to bind.
		if (itemList == null ||
			itemList.isEmpty() ||
			itemList.size() < 1) {
			itemList = new ArrayList<ProductItemBean>();
			itemList = FormationOrgProductData .getAbroadImmigrantProductData3();
		}

		myGridViewAdapter = new MyGridViewAdapter(getActivity(), itemList);
		mGridView.setAdapter(myGridViewAdapter);
		mGridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), BookrackStrategyInfoActivity.class);
		// The bean at the tapped index is sent: position 3 sends itemList.get(3).
		intent.putExtra("item_bean", itemList.get(position));
		intent.putExtra("category", "Tools");
		// Case numbers are tied to the order from getAbroadImmigrantProductData3.
		switch (position) {

		case 0:
			// 存款证明
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					DepositCertifyActivity.class.getName());
			break;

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
			// 外币存单
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					ForeignCurrencyCertificateActivity.class.getName());
			break;
		// Position 1 and positions 5 or more get no class name, only the bean and category.
		default:
			break;
		}

		startActivity(intent);

	}

}
