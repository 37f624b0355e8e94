/*
 * Supplies a grid of strategy products from a list passed to the constructor. Each cell is
 * inflated once, cached with a holder in its tag, and rebound on reuse with the item's image
 * resource and title. reoveItem removes entries from the same list the adapter reads.
 */
package com.welmenix.bocaf.source.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.ProductItemBean;

import java.util.ArrayList;

public class StrategyGridViewAdapter extends BaseAdapter {

	public void intData(ArrayList<ProductItemBean> currList) {
		
	}

	
	private LayoutInflater inflater;
	/**
	 * Shared with the caller by reference; changes made by either side appear once the grid is
	 * next notified.
	 */
	private ArrayList<ProductItemBean> currList;
	
	public StrategyGridViewAdapter(Context context,ArrayList<ProductItemBean> list){
		this.currList = list;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// A null list passed to the constructor makes this throw.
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
		StrategyGridViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.strategy_gridview_item, parent, false);
			holder = new StrategyGridViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.img_broadstrategy);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_broadstrategy);

			convertView.setTag(holder);
		} else {
			holder = (StrategyGridViewHolder) convertView.getTag();
		}
		
		ProductItemBean productItemBean = currList.get(position);
		try {
			// Binding errors, such as an unknown resource id, are printed, and the cell is
			// returned as far as it was bound.
			holder.imageView.setBackgroundResource(productItemBean.getPicUrl());
			holder.titleView.setText(productItemBean.getTitle());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	
	/**
	 * Removal shifts later items down one index; this method does not call notifyDataSetChanged,
	 * so the grid updates only after the caller notifies it.
	 */
	public void reoveItem(int index) {
		currList.remove(index);
	}

	private static class StrategyGridViewHolder {
		ImageView imageView;
		TextView titleView;
	}

}
