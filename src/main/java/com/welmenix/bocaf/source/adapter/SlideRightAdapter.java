/*
 * Backs a list of collection entries. The caller supplies the list through setDataList, and
 * getView inflates a fresh collection_items row for each position. It fills that row's title,
 * outline and time, and attaches a DeleteItemClickListener built from this adapter and the row
 * position to the hide_item view. A DeleteItemListener registered through setDeleteItemListener is
 * kept in a package-visible field next to the data.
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

public class SlideRightAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * Held by reference from setDataList; null counts as an empty list, since getCount then
	 * reports 0.
	 */
	private ArrayList<MyCollectionBean> myList; 
	DeleteItemListener deleteItemListener;

	public SlideRightAdapter(Context context) {
		this.mInflater = LayoutInflater.from(context);
	}

	public ArrayList<MyCollectionBean> getDataList() {
		return myList;
	}

	public void setDataList(ArrayList<MyCollectionBean> data) {
		this.myList= data;
	}

	@Override
	public int getCount() {
		return myList == null ? 0 : myList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself as a boxed Integer, not the bean at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SlideRightViewHolder holder;
		// 每次都重新创建条目视图，不复用convertView
		if (true) {
			convertView = mInflater.inflate(R.layout.collection_items,parent, false);
			holder = new SlideRightViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_collectionTitle);
			holder.outlineView = (TextView) convertView.findViewById(R.id.tv_collectionContent);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_collectionTime);
			convertView.setTag(holder);
		} else {

			holder = (SlideRightViewHolder) convertView.getTag();

		}
		// The delete listener is built again on every bind, so it always carries this row's
		// current position.
		convertView.findViewById(R.id.hide_item).setOnClickListener(
				new DeleteItemClickListener(this, position));
		// Reads the caller's list directly, so a position at or past its size throws
		// IndexOutOfBoundsException.
		MyCollectionBean item = myList.get(position);
		// Each null field is replaced by an empty string before it is bound.
		holder.titleView.setText(item.getTitle() == null ? "" : item.getTitle());
		holder.outlineView.setText(item.getOutline() == null ? ""
				: item.getOutline());
		holder.timeView.setText(item.getCollect_time() == null ? "" : item
				.getCollect_time());

		return convertView;
	}

	private static class SlideRightViewHolder {
		private TextView titleView;
		private TextView outlineView;
		private TextView timeView;
	}

	public void setDeleteItemListener(DeleteItemListener deleteItemListener) {
		this.deleteItemListener = deleteItemListener;
	}

	public interface DeleteItemListener {
		public void doDeleteItem(int index);
	}
}
