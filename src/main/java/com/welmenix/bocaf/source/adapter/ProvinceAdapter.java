/*
 * Lists province entries by name, with one TextView per row. Rows are inflated against the parent
 * for layout parameters without being attached to it, and the TextView is cached in a holder tag
 * for recycled rows.
 */
package com.welmenix.bocaf.source.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.ProvinceCityAcountEntity;

import java.util.ArrayList;

/**
 * 省份适配器
 *
 */
public class ProvinceAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Holds the last bound entry between calls; getView overwrites it each time.
	 */
	private ProvinceCityAcountEntity itembean;
	private ArrayList<ProvinceCityAcountEntity> currList;
	public ProvinceAdapter(Context context, ArrayList<ProvinceCityAcountEntity> list) {
		currList=list;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		// A null list reports zero rows.
		return currList == null ? 0 : currList.size();
	}

	@Override
	public Object getItem(int position) {
		return currList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProvinceHolder holder = null;
		if (convertView == null) {
			holder = new ProvinceHolder();
			convertView = inflater.inflate(R.layout.item_aboutus_area, parent,
					false);
			holder.valueText = (TextView) convertView.findViewById(R.id.tv_value);
			convertView.setTag(holder);
		} else {
			holder = (ProvinceHolder) convertView.getTag();
		}
		itembean = currList.get(position);

		holder.valueText.setText(itembean.getName());
		return convertView;
	}

	private static class ProvinceHolder{
		TextView valueText;
	}
}
