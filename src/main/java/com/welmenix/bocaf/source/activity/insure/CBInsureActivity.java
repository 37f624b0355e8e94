/*
 * Shows a menu of five insurance plans plus a search entry. Tapping a plan opens
 * CBInsureInfoActivity with that plan's description, product code and detail-page address, while
 * the search entry opens CBInsureSearchActivity. init looks up the six row views, and setListener
 * then attaches this activity's onClick to them, so init has to run before setListener or the
 * listener calls hit null fields. setData builds the five description strings that onClick later
 * reads, and registers the activity in IApplication.activities.
 */
package com.welmenix.bocaf.source.activity.insure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;

public class CBInsureActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Clickable rows, one per plan plus one for search; every row sends its clicks to onClick.
	 */
	private RelativeLayout relativeLayout_plan1, relativeLayout_plan2,
			relativeLayout_plan3, relativeLayout_plan4, relativeLayout_plan5,
			relativeLayout_search;
	/**
	 * Plan descriptions sent as the "info" extra; each one is a product-name string resource
	 * followed by that plan's own info resource.
	 */
	private String info1, info2, info3, info4, info5;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_chinabankinsurea);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {

	}

	@Override
	public void init() {
		relativeLayout_plan1 = (RelativeLayout) findViewById(R.id.linearLayout_plan1);
		relativeLayout_plan2 = (RelativeLayout) findViewById(R.id.linearLayout_plan2);
		relativeLayout_plan3 = (RelativeLayout) findViewById(R.id.linearLayout_plan3);
		relativeLayout_plan4 = (RelativeLayout) findViewById(R.id.linearLayout_plan4);
		relativeLayout_plan5 = (RelativeLayout) findViewById(R.id.linearLayout_plan5);
		relativeLayout_search = (RelativeLayout) findViewById(R.id.linearLayout_search);
		relativeLayout_search = (RelativeLayout) findViewById(R.id.linearLayout_search);
	}

	@Override
	public void setListener() {
		relativeLayout_plan1.setOnClickListener(this);
		relativeLayout_plan2.setOnClickListener(this);
		relativeLayout_plan3.setOnClickListener(this);
		relativeLayout_plan4.setOnClickListener(this);
		relativeLayout_plan5.setOnClickListener(this);
		relativeLayout_search.setOnClickListener(this);
	}

	@Override
	public void setData() {
		IApplication.activities.add(this);
		// Plans 1 to 3 share string_product_name as their prefix, while plans 4 and 5 use
		// string_product_name1.
		info1 = getResources().getString(R.string.string_product_name)
				+ getResources().getString(R.string.string_product_ninfo1);
		info2 = getResources().getString(R.string.string_product_name)
				+ getResources().getString(R.string.string_product_ninfo2);
		info3 = getResources().getString(R.string.string_product_name)
				+ getResources().getString(R.string.string_product_ninfo3);
		info4 = getResources().getString(R.string.string_product_name1)
				+ getResources().getString(R.string.string_product_ninfo4);
		info5 = getResources().getString(R.string.string_product_name1)
				+ getResources().getString(R.string.string_product_ninfo5);
	}

	@Override
	public void onClick(View v) {
		// The intent is built once before the switch for the plan cases; the search case ignores
		// it and starts its own intent.
		Intent intent = new Intent(mActivity, CBInsureInfoActivity.class);

		// Each plan case sets the same three extras (info, code, infoUrl) that
		// CBInsureInfoActivity reads in getIntentData, and each starts it with request code 10135.
		switch (v.getId())
		{
		case R.id.linearLayout_plan1:
			intent.putExtra("info", info1);
			intent.putExtra("code", "BOCI14");
			intent.putExtra("infoUrl",
					"http://e.insurer.example/EbsWeb/cgjrpages/wap/BOCI14_cytx_all_wap.html");
			startActivityForResult(intent, 10135);
			break;
		case R.id.linearLayout_plan2:
			intent.putExtra("info", info2);
			intent.putExtra("code", "BOCI15");
			intent.putExtra("infoUrl",
					"http://e.insurer.example/EbsWeb/cgjrpages/wap/BOCI15_cytx_Europe_wap.html");
			startActivityForResult(intent, 10135);
			break;
		case R.id.linearLayout_plan3:
			intent.putExtra("info", info3);
			intent.putExtra("code", "BOCI16");
			intent.putExtra("infoUrl",
					"http://e.insurer.example/EbsWeb/cgjrpages/wap/BOCI16_cytx_SouthEastAsia_wap.html");
			startActivityForResult(intent, 10135);
			break;
		case R.id.linearLayout_plan4:
			intent.putExtra("info", info4);
			intent.putExtra("code", "BOCI08");
			intent.putExtra("infoUrl",
					"http://e.insurer.example/EbsWeb/cgjrpages/wap/BOCI08_zyqq_enUSA_wap.html");
			startActivityForResult(intent, 10135);
			break;
		case R.id.linearLayout_plan5:
			intent.putExtra("info", info5);
			intent.putExtra("code", "BOCI10");
			intent.putExtra("infoUrl",
					"http://e.insurer.example/EbsWeb/cgjrpages/wap/BOCI10_zyqq_USA_wap.html");
			startActivityForResult(intent, 10135);
			break;
		// Search opens with no extras and is started without asking for a result.
		case R.id.linearLayout_search:
			startActivity(new Intent(mActivity, CBInsureSearchActivity.class));
			break;
		default:
			break;
		}
	}
}
