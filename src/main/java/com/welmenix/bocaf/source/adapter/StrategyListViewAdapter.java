/*
 * Supplies a text-only list of strategy products. Each row inflates strategy_listview_item once
 * and keeps its title view in a holder stored in the row tag. On each bind it shows the title of
 * the item at that position in the constructor's list. reoveItem deletes from that same list.
 */
package com.welmenix.bocaf.source.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.AdvertResponse;
import com.welmenix.bocaf.source.bean.ProductItemBean;

import java.util.ArrayList;

public class StrategyListViewAdapter extends BaseAdapter {

	public void intData(ArrayList<AdvertResponse> currList) {
		
	}

	
	private LayoutInflater inflater;
	/**
	 * The same list instance as the caller's; a null list makes getCount throw.
	 */
	private ArrayList<ProductItemBean> currList;
	
	public StrategyListViewAdapter(Context context,ArrayList<ProductItemBean> list){
		this.currList = list;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return currList.size();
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
		StrategyListViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.strategy_listview_item, parent, false);
			holder = new StrategyListViewHolder();
			
			holder.titleView = (TextView) convertView.findViewById(R.id.text_broadstrategy);

			convertView.setTag(holder);
		} else {
			holder = (StrategyListViewHolder) convertView.getTag();
		}
		
		ProductItemBean productItemBean = currList.get(position);
		try {
			// Any exception while setting the title is printed, and the row is still returned.
			holder.titleView.setText(productItemBean.getTitle());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	
	/**
	 * Removes by index and shifts later rows up; the list view shows the change only after
	 * notifyDataSetChanged is called.
	 */
	public void reoveItem(int index) {
		currList.remove(index);
	}

	private static class StrategyListViewHolder {
		TextView titleView;
	}

}
