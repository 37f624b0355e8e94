/*
 * Shows a two-column grid of product items from
 * FormationOrgProductData.getAbroadStudyProductData1() and turns every tap into a launch of
 * BookrackStrategyInfoActivity. onCreate loads the list. onCreateView inflates the shared
 * financial_mode layout and calls initView, then setData. onItemClick reads the same list at the
 * tapped position, and that position also picks which activity class name goes into the intent.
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
import com.welmenix.bocaf.source.activity.DebitCActivity;
import com.welmenix.bocaf.source.activity.DepositCertifyActivity;
import com.welmenix.bocaf.source.activity.ForeignDraftActivity;
import com.welmenix.bocaf.source.activity.GouHuiActivity;
import com.welmenix.bocaf.source.activity.InternationalHchkActivity;
import com.welmenix.bocaf.source.activity.JieHuiActivity;
import com.welmenix.bocaf.source.adapter.MyGridViewAdapter;
import com.welmenix.bocaf.source.bean.ProductItemBean;
import com.welmenix.bocaf.source.utils.FormationOrgProductData;
import com.welmenix.bocaf.source.view.MyGridView;

import java.util.ArrayList;

public class FinancialCglxFragment1 extends Fragment implements
		AdapterView.OnItemClickListener {
	private View rootView;
	private MyGridView mGridView;
	/**
	 * Loaded in onCreate and reloaded in setData when null or empty; the adapter and onItemClick
	 * both use this same list, so grid positions and list indexes match.
	 */
	private ArrayList<ProductItemBean> itemList;
	private MyGridViewAdapter myGridViewAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		itemList = new ArrayList<ProductItemBean>();
		itemList = FormationOrgProductData.getAbroadStudyProductData1();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with attachToRoot false because the fragment manager adds the returned view to
		// the container itself.
		rootView = inflater.inflate(R.layout.financial_mode, container, false);
		// initView must run first, since setData sets the adapter and click listener on mGridView,
		// which stays null until initView finds it.
		initView();
		setData();
		return rootView;
	}

	private void initView() {
		ScrollView msc = (ScrollView) rootView.findViewById(R.id.sv_grid);
		mGridView = (MyGridView) rootView.findViewById(R.id.gv_item);
		// setOverScrollMode only exists from API level 9, so the guard keeps older devices from
		// calling it.
		if (Build.VERSION.SDK_INT > 8) {
			msc.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		}
		mGridView.setNumColumns(2);
	}

	private void setData() {
		// Retries the same loader when the list is null or empty at view-creation time.
		if (itemList == null || itemList.isEmpty() || itemList.size() < 1) {
			itemList = new ArrayList<ProductItemBean>();
			itemList = FormationOrgProductData.getAbroadStudyProductData1();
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
		// Read before the switch, so every tap carries its bean and the "Tools" category, whatever
		// the position.
		intent.putExtra("item_bean", itemList.get(position));
		intent.putExtra("category", "Tools");
		// Positions 0 to 6 each add a target class name under the INTENT_KEY_CLASS_NAME key; any
		// other position opens BookrackStrategyInfoActivity with only the bean and category.
		switch (position) {
		case 0:
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					GouHuiActivity.class.getName());
			break;
		case 1:
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					JieHuiActivity.class.getName());
			break;
		case 2:
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					ForeignDraftActivity.class.getName());
			break;
		case 3:
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					InternationalHchkActivity.class.getName());
			break;
		case 4:
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					DepositCertifyActivity.class.getName());
			break;
		// Only this position also sets the INTENT_KEY_IS_CAN_DEAL_NOT_LOGIN flag, alongside its
		// class name.
		case 5:
			intent.putExtra(
					"com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_IS_CAN_DEAL_NOT_LOGIN",
					true);
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					DebitCActivity.class.getName());
			break;
		case 6:
			intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
					AirTicketServiceActivity.class.getName());
			break;
		}
		startActivity(intent);
	}
}
