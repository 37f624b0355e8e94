/*
 * Shows a two-column grid of products for going abroad to work, from getAbroadWorkProductData1(),
 * and launches an activity per tapped cell. onCreate loads the list, and onCreateView inflates
 * financial_mode, then initView finds the grid and setData binds it and reads the current user id.
 * Most taps open BookrackStrategyInfoActivity with the bean, "Tools" and, for several positions, a
 * target class name. Position 11 checks the cached user id, which onResume refreshes: with no user
 * it opens login and names the insurance screen to open next, otherwise it opens the insurance
 * screen directly. Position 12 opens the exchange-rate calculator directly.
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
import com.welmenix.bocaf.source.activity.AirTicketServiceActivity;
import com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity;
import com.welmenix.bocaf.source.activity.CertificateActivity;
import com.welmenix.bocaf.source.activity.DebitCActivity;
import com.welmenix.bocaf.source.activity.DepositCertifyActivity;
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

/**
 * 我要去工作
 */
public class FinancialWpgzFragment1 extends Fragment implements AdapterView.OnItemClickListener {

	private View rootView;
	private MyGridViewAdapter myGridViewAdapter;
	private MyGridView mGridView;
	/**
	 * Index-aligned with the grid: onItemClick reads it by position, so reordering the data
	 * changes each cell's target.
	 */
	private ArrayList<ProductItemBean> itemList;
	
	/**
	 * Copy of IApplication.userid, read in setData and again in onResume, so a login finished in
	 * another activity is seen on return.
	 */
	private String userid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		itemList = new ArrayList<ProductItemBean>();
		// Loaded once per fragment instance and reused when the view is recreated.
		itemList = FormationOrgProductData.getAbroadWorkProductData1();
		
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
		// The over-scroll call is made only above API 8, since it first appears in API 9.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
			scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		mGridView.setNumColumns(2);
	}

	private void setData() {
		// Reloads the list if it is null or empty before building the adapter.
		if (itemList == null ||
			itemList.isEmpty() ||
			itemList.size() < 1) {
			itemList = new ArrayList<ProductItemBean>();
			itemList = FormationOrgProductData .getAbroadWorkProductData1();
		}

		myGridViewAdapter = new MyGridViewAdapter(getActivity(), itemList);
		mGridView.setAdapter(myGridViewAdapter);
		mGridView.setOnItemClickListener(this);
		
		// Takes the login state when the view is built, so case 11 has a value even before
		// onResume runs.
		userid = IApplication.userid;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), BookrackStrategyInfoActivity.class);
		// A tap on the second cell gives position 1 and sends itemList.get(1).
		intent.putExtra("item_bean", itemList.get(position));
		intent.putExtra("category", "Tools");
		// Case numbers follow the order from getAbroadWorkProductData1.
		switch (position) {
		case 0:
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					ForeignCurrencyOrderActivity.class.getName());
			break;
			
		case 1:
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
			
		case 5:
			// Positions 5 and 13 are the only ones here that set the not-logged-in flag.
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_IS_CAN_DEAL_NOT_LOGIN", true);
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					DebitCActivity.class.getName());
			break;

		case 6:
			// 国际机票服务
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					AirTicketServiceActivity.class.getName());
			break;
			
		case 9:
			// 国际汇款
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					InternationalHchkActivity.class.getName());
			break;
			
		case 10:
			// 外币汇票
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					ForeignDraftActivity.class.getName());
			break;
			
		case 11:
			// 保险：未登录时先去登录
			if (TextUtils.isEmpty(userid)) {
				// Replaces the earlier Intent, so "item_bean" and "category" are dropped, and
				// "activityName" carries the insurance class name for the login screen.
				intent = new Intent(getActivity(), LoginOrRegisterActivity.class);
				intent.putExtra("activityName",
						CBInsureActivity.class.getName());
			} else {
				// With a user id present, the insurance activity starts directly without the bean
				// or category.
				intent = new Intent(getActivity(), CBInsureActivity.class);
			}

			break;
			
		case 12:
			// 汇率计算器
			intent = new Intent(getActivity(), ForeignExchangeCaculateActivity.class);
			break;
		case 13:
			// 存单服务
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_IS_CAN_DEAL_NOT_LOGIN", true);
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					CertificateActivity.class.getName());
			break;

		// Positions 7 and 8 and 14 or more launch with only the bean and the category.
		default:
			break;
		}

		startActivity(intent);

	}
	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the cached id each time the fragment resumes, so returning from login makes
		// case 11 skip the login screen.
		userid = IApplication.userid;
	}

}
