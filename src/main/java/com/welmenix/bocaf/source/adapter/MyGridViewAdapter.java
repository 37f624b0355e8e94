/*
 * Fills a grid of product cells, each with an image resource, a title and a transaction marker
 * that is shown only when the item says so. Each cell also turns its top and left divider lines on
 * or off by position. Child views are cached in a holder at inflation, while the dividers are
 * looked up on every bind.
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

public class MyGridViewAdapter extends BaseAdapter {
	private ArrayList<ProductItemBean> viewList;
	private LayoutInflater inflater;
	/**
	 * Holds the item most recently bound; no other method reads it.
	 */
	private ProductItemBean itembean;
	
	public MyGridViewAdapter(Context context, ArrayList<ProductItemBean> list) {
		viewList=list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return viewList == null ? 0 : viewList.size();
	}

	@Override
	public Object getItem(int position) {
		return viewList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyGridViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.gridview_image, parent,
					false);
			holder = new MyGridViewHolder();
			holder.gridImage = (ImageView) convertView
					.findViewById(R.id.imageView_grid);
			holder.transactionText = (TextView) convertView
					.findViewById(R.id.imageView_grid_transaction);
			holder.itemNameText = (TextView) convertView
					.findViewById(R.id.tv_itemname);
			convertView.setTag(holder);
		} else {
			holder = (MyGridViewHolder) convertView.getTag();
		}
		
		// Positions 0 and 1 keep the top line and all later positions hide it. For example,
		// position 3 shows neither a top nor a left line, which fits two cells per row.
		if(position>1){
			convertView.findViewById(R.id.v_line_top).setVisibility(View.GONE);
		}else{
			convertView.findViewById(R.id.v_line_top).setVisibility(View.VISIBLE);
		}
		
		// Odd positions hide the left line and even positions show it.
		if(position%2==1){
			convertView.findViewById(R.id.v_line_left).setVisibility(View.GONE);
		}else{
			convertView.findViewById(R.id.v_line_left).setVisibility(View.VISIBLE);
		}
		
		itembean = viewList.get(position);

		if(itembean.isTransaction()){
			holder.transactionText.setVisibility(View.VISIBLE);
		}else{
			holder.transactionText.setVisibility(View.GONE);
		}
		holder.itemNameText.setText(itembean.getTitle());
		// getPicUrl supplies a drawable resource id, since its value goes to setImageResource.
		holder.gridImage.setImageResource(itembean.getPicUrl());
		
		return convertView;
	}

	private static class MyGridViewHolder{
		ImageView gridImage;
		TextView transactionText;
		TextView itemNameText;
	}
}
