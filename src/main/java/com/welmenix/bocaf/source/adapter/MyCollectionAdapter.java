/*
 * Shows collected items as rows of title, outline and collection time, from a list that setList or
 * setData replaces. The row's three TextViews are found once at inflation and cached in a holder
 * tag. They are then rebound from the bean on every call.
 */
package com.welmenix.bocaf.source.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.MyCollectionBean;

import java.util.ArrayList;

public class MyCollectionAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Reassigned on every getView call, so it refers only to the row being bound at that moment.
	 */
	private MyCollectionHolder holder;
	private ArrayList<MyCollectionBean> list;

	public ArrayList<MyCollectionBean> getList() {
		return list;
	}

	/**
	 * setList and setData both replace the list without a refresh, so the caller must call
	 * notifyDataSetChanged.
	 */
	public void setList(ArrayList<MyCollectionBean> list) {
		this.list = list;
	}

	public MyCollectionAdapter(Context context) {
		this.mContext = context;
		this.inflater = LayoutInflater.from(mContext);
	}

	public void setData(ArrayList<MyCollectionBean> listData) {
		this.list = listData;
	}
  
	@Override
	public int getCount() {
		// A null list reports no rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = inflater.inflate(R.layout.item_mycollection, null);
			holder = new MyCollectionHolder();
			holder.contentText = (TextView) view
					.findViewById(R.id.tv_content);
			holder.typeText = (TextView) view
					.findViewById(R.id.tv_type);
			holder.dateText = (TextView) view
					.findViewById(R.id.tv_date);
			view.setTag(holder);
		} else {
			holder = (MyCollectionHolder) view.getTag();
		}
		MyCollectionBean bean = list.get(position);
		holder.contentText.setText(bean.getTitle());
		holder.typeText.setText(bean.getOutline());
		holder.dateText.setText(bean.getCollect_time());
		return view;
	}

	private class MyCollectionHolder {
		private TextView contentText;
		private TextView typeText;
		private TextView dateText;
	}

}
