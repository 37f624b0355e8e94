/*
 * Shows a grid of city names taken from the area_name_array string resource, one cell per name,
 * and hands clicks on the grid to JSBocSiteItemClickListener.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * FileName :JSBocSiteActivity.java
 * 
 * Function : 银行网点城市列表
 */
public class JSBocSiteActivity extends BaseActivity {
	private SimpleAdapter mAdapter;
	private GridView gvCity;
	private Context context = this;
	private ArrayList<HashMap<String, Object>> citys;
	String[] jsCity;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_jsboc_site);

	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {

	}

	@Override
	public void init() {
		jsCity = getResources().getStringArray(R.array.area_name_array);
		gvCity = (GridView) findViewById(R.id.gv_select_city);
		citys = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < jsCity.length; i++) {
			HashMap<String, Object> hashMap = new HashMap<String, Object>();
			hashMap.put("name", jsCity[i]);
			// Each map also carries an object key set to null; only the name key is bound, to the
			// tv_city view.
			hashMap.put("object", null);
			citys.add(hashMap);
		}

		mAdapter = new SimpleAdapter(context, citys, R.layout.item_js_city,
				new String[] { "name" }, new int[] { R.id.tv_city });
		gvCity.setAdapter(mAdapter);
	}

	@Override
	public void setListener() {
		// The listener receives this activity; grid positions follow the same order as jsCity and
		// citys.
		gvCity.setOnItemClickListener(new JSBocSiteItemClickListener(this));
	}

	@Override
	public void setData() {

	}

}
