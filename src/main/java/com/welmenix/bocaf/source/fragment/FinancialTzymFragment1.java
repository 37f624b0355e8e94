/*
 * Shows a two-column grid of investment-immigration products and turns a tap on a cell into an
 * activity launch. onCreate loads the list from
 * FormationOrgProductData.getAbroadImmigrantProductData1(). onCreateView inflates financial_mode
 * and runs initView before setData, because setData needs the grid that initView looks up. Each
 * tap builds an Intent for BookrackStrategyInfoActivity carrying the tapped bean and the category
 * "Tools". Positions 1, 5, 6 and 7 also add a target class name, and positions 5 and 7 add a
 * not-logged-in flag.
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
import com.welmenix.bocaf.source.activity.AirTicketServiceActivity;
import com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity;
import com.welmenix.bocaf.source.activity.CertificateActivity;
import com.welmenix.bocaf.source.activity.DebitCActivity;
import com.welmenix.bocaf.source.activity.DepositCertifyActivity;
import com.welmenix.bocaf.source.adapter.MyGridViewAdapter;
import com.welmenix.bocaf.source.bean.ProductItemBean;
import com.welmenix.bocaf.source.utils.FormationOrgProductData;
import com.welmenix.bocaf.source.view.MyGridView;

import java.util.ArrayList;

/**
 * 投资移民
 */
public class FinancialTzymFragment1 extends Fragment implements AdapterView.OnItemClickListener {

	/**
	 * Inflated layout, kept so initView can find the scroll view and grid inside it.
	 */
	private View rootView;

	private MyGridViewAdapter myGridViewAdapter;
	private MyGridView mGridView;
	/**
	 * Index-aligned with the grid cells: onItemClick reads it by the tapped position, so its order
	 * decides which bean each cell sends.
	 */
	private ArrayList<ProductItemBean> itemList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		itemList = new ArrayList<ProductItemBean>();
		// Loaded once per fragment instance, so a recreated view reuses the same list without
		// reloading.
		itemList = FormationOrgProductData.getAbroadImmigrantProductData1();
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
		// setOverScrollMode exists from API 9, so it is called only on versions above FROYO (API
		// 8).
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
			scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		mGridView.setNumColumns(2);
	}

	private void setData() {
		// Reloads the list if it is null or empty, so the adapter is never built on a missing
		// list.
		if (itemList == null ||
			itemList.isEmpty() ||
			itemList.size() < 1) {
			itemList = new ArrayList<ProductItemBean>();
			itemList = FormationOrgProductData .getAbroadImmigrantProductData1();
		}

		// getActivity() is valid here because setData runs from onCreateView, while the fragment
		// is attached.
		myGridViewAdapter = new MyGridViewAdapter(getActivity(), itemList);
		mGridView.setAdapter(myGridViewAdapter);
		mGridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), BookrackStrategyInfoActivity.class);

		// A tap on the third cell gives position 2, so itemList.get(2) is sent as "item_bean".
		intent.putExtra("item_bean", itemList.get(position));
		intent.putExtra("category", "Tools");
		// The case numbers depend on the order returned by getAbroadImmigrantProductData1;
		// reordering that data changes which cell opens which target.
		switch (position) {
		case 1:
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					DepositCertifyActivity.class.getName());
			break;

		case 5:
			// Sets the not-logged-in flag together with the target class name.
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_IS_CAN_DEAL_NOT_LOGIN", true);
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					DebitCActivity.class.getName());
			break;

		case 6:
			// 国际机票服务
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					AirTicketServiceActivity.class.getName());
			break;
			
		case 7:
			// 存单服务
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_IS_CAN_DEAL_NOT_LOGIN", true);
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					CertificateActivity.class.getName());
			break;
		// Positions 0, 2, 3, 4 and 8 or more launch with only the bean and the category.
		default:
			break;
		}

		startActivity(intent);

	}

}
