/*
 * Shows a two-column grid of items from getAbroadStudyProductData2() and maps each tapped position
 * to a screen. Most handled positions open BookrackStrategyInfoActivity with the item bean, a
 * "Tools" category and a target class name. Two positions replace that intent entirely. The cached
 * userid is copied from IApplication.userid in setData and again in onResume. It decides whether
 * one position goes straight to CBInsureActivity or through LoginOrRegisterActivity first.
 */
package com.welmenix.bocaf.source.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity;
import com.welmenix.bocaf.source.activity.CertificateActivity;
import com.welmenix.bocaf.source.activity.ForeignCurrencyCertificateActivity;
import com.welmenix.bocaf.source.activity.ForeignCurrencyOrderActivity;
import com.welmenix.bocaf.source.activity.ForeignDraftActivity;
import com.welmenix.bocaf.source.activity.ForeignExchangeCaculateActivity;
import com.welmenix.bocaf.source.activity.GouHuiActivity;
import com.welmenix.bocaf.source.activity.InternationalHchkActivity;
import com.welmenix.bocaf.source.activity.JieHuiActivity;
import com.welmenix.bocaf.source.activity.LoginOrRegisterActivity;
import com.welmenix.bocaf.source.activity.insure.CBInsureActivity;
import com.welmenix.bocaf.source.adapter.MyGridViewAdapter;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.ProductItemBean;
import com.welmenix.bocaf.source.utils.FormationOrgProductData;
import com.welmenix.bocaf.source.view.MyGridView;

import java.util.ArrayList;

public class FinancialCglxFragment2 extends Fragment implements
		AdapterView.OnItemClickListener {
	private View rootView;
	/**
	 * Snapshot of IApplication.userid; onItemClick treats null or empty as signed out.
	 */
	private String userid;
	private MyGridView mGridView;
	private ArrayList<ProductItemBean> itemList;
	private MyGridViewAdapter myGridViewAdapter;

	/**
	 * Builds the fragment with no arguments; the list is loaded later in onCreate, not here.
	 */
	public static FinancialCglxFragment2 newInstance() {
		FinancialCglxFragment2 f = new FinancialCglxFragment2();
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		itemList = new ArrayList<ProductItemBean>();
		itemList = FormationOrgProductData.getAbroadStudyProductData2();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.financial_mode, container, false);
		initView();
		// initView must run before setData, because setData needs mGridView, which initView looks
		// up.
		setData();
		return rootView;
	}

	private void initView() {
		ScrollView msc = (ScrollView) rootView.findViewById(R.id.sv_grid);
		mGridView = (MyGridView) rootView.findViewById(R.id.gv_item);
		if (Build.VERSION.SDK_INT > 8) {
			msc.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		}
		mGridView.setNumColumns(2);
	}

	private void setData() {

		// Retries the loader if onCreate left the list null or empty.
		if (itemList == null || itemList.isEmpty() || itemList.size() < 1) {
			itemList = new ArrayList<ProductItemBean>();
			itemList = FormationOrgProductData.getAbroadStudyProductData2();
		}

		myGridViewAdapter = new MyGridViewAdapter(getActivity(), itemList);
		mGridView.setAdapter(myGridViewAdapter);
		mGridView.setOnItemClickListener(this);

		// First copy of the id; onResume refreshes it later.
		userid = IApplication.userid;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(),
				BookrackStrategyInfoActivity.class);
		// Added before the switch; positions 6 and 10 build a fresh Intent, which drops these two
		// extras.
		intent.putExtra("item_bean", itemList.get(position));
		intent.putExtra("category", "Tools");
		// Case labels are not in position order. Handled positions are 1 to 4, 6, 7 and 10 to 12.
		// Any other position, such as 0, 5, 8 or 9, opens BookrackStrategyInfoActivity with only
		// the bean and category.
		switch (position) {
		case 1:
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					GouHuiActivity.class.getName());
			break;
		case 2:
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					JieHuiActivity.class.getName());
			break;
		case 3:
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					InternationalHchkActivity.class.getName());
			break;
		case 4:
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					ForeignCurrencyCertificateActivity.class.getName());
			break;
		case 7:
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					ForeignDraftActivity.class.getName());
			break;
		case 6:
			// TextUtils.isEmpty is true for both null and an empty string, so either case goes to
			// LoginOrRegisterActivity, with CBInsureActivity's class name passed under
			// "activityName".
			if (TextUtils.isEmpty(userid)) {
				intent = new Intent(getActivity(), LoginOrRegisterActivity.class);
				intent.putExtra("activityName", CBInsureActivity.class.getName());
			} else {
				intent = new Intent(getActivity(),CBInsureActivity.class);
			}
			break;
		case 12:
			// Only position 12 sets the INTENT_KEY_IS_CAN_DEAL_NOT_LOGIN flag to true here.
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_IS_CAN_DEAL_NOT_LOGIN",
					true);
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					CertificateActivity.class.getName());
			break;
		// Opens ForeignExchangeCaculateActivity directly, bypassing BookrackStrategyInfoActivity
		// and carrying no extras.
		case 10:
			// 外汇计算器
			intent = new Intent(getActivity(),
					ForeignExchangeCaculateActivity.class);
			break;
		case 11:
			// 外汇订单
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					ForeignCurrencyOrderActivity.class.getName());
			break;
		}
		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-read on every resume, so an id set while another activity was in front is used by the
		// next tap on position 6.
		userid = IApplication.userid;
	}
}
