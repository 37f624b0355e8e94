/*
 * Lists strategy products in one list that can carry a single header row. setData supplies the
 * items, and setDivider picks the row index where a prebuilt tip TextView appears. getCount adds
 * one row for that header when the divider is positive. getView maps each list position back to an
 * item index by skipping the header, then binds the item's image resource and title and attaches a
 * StrategyInfoClickListener with that item index.
 */
package com.welmenix.bocaf.source.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.ProductItemBean;
import com.welmenix.bocaf.source.utils.DimensionPixelUtil;

import java.util.List;

public class StrategyBaseAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	List<ProductItemBean> list;
	Context mContext;
	private TextView tv_title;
	/**
	 * Row index of the header; 0 or less means there is no header row.
	 */
	private int divider;

	public StrategyBaseAdapter(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		// Built once in the constructor and returned for every header position, so the same
		// TextView instance is shown each time.
		tv_title = getTextView(R.string.string_cglx_tips,0,0);
	}

	public void setData(List<ProductItemBean> proList) {
		list = proList;
	}

	@Override
	public int getCount() {

		// With divider 3 and 5 items this gives 6 rows: items 0 to 2, then the header, then items
		// 3 and 4.
		return list.size()+ (divider > 0 ? 1 : 0);
	}

	@Override
	public Object getItem(int position) {

		return list.get(position);
	}

	@Override
	public long getItemId(int id) {

		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StrategyBaseViewHolder holder;
		// A recycled TextView is the header row, which has no holder tag, so it is replaced by a
		// freshly inflated item row.
		if (convertView == null || convertView instanceof TextView) {
			convertView = inflater.inflate(R.layout.item_strategy, null);
			// 反查控件实例
			holder = new StrategyBaseViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_item_sty);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_content);
			holder.sourceView = (TextView) convertView.findViewById(R.id.tv_source);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
			convertView.setTag(holder);// 与View绑定
		} else {
			holder = (StrategyBaseViewHolder) convertView.getTag();// 取出实例

		}
		// The position equal to the divider gets the shared header view instead of an item row.
		if (position == this.divider && this.divider > 0) {
			return this.tv_title;
		}
		// Rows after the header shift back by one: with divider 3, position 4 binds item 3.
		if (position > this.divider && this.divider > 0) {
			position = position - 1;
		}
		ProductItemBean item = list.get(position);
		if (item != null) {
			holder.imageView.setBackgroundResource(item.getPicUrl());
			holder.titleView.setText(item.getTitle());
			holder.sourceView.setText("");
			holder.dateView.setText("");
			// The click listener receives the item index after the shift, not the raw list
			// position.
			convertView.setOnClickListener(new StrategyInfoClickListener(this, position));
		}
		return convertView;
	}

	public void setDivider(int divider) {
		this.divider = divider;
	}

	private class StrategyBaseViewHolder {
		public ImageView imageView;
		public TextView titleView;
		public TextView sourceView;
		public TextView dateView;

	}
	
	/**
	 * Builds the header label; index and index2 are subtracted from the computed top and bottom
	 * padding.
	 */
	private TextView getTextView(int id,int index, int index2) {
		int topAndBottom = DimensionPixelUtil.dip2px(mContext, 15);
		TextView textView = new TextView(mContext);
		textView.setTextSize(DimensionPixelUtil.sp2px(mContext,7));
		textView.setTextColor(mContext.getResources().getColor(R.color.title_bg));
		textView.setBackgroundColor(mContext.getResources().getColor(R.color.page_bg));
		// The new view has not been measured, so getMeasuredHeight returns 0 and textHeight is 20;
		// with index and index2 both 0, top and bottom padding are 20 pixels each.
		float  textHeight = (40-textView.getMeasuredHeight())/2.0f; 
		// AbsListView.LayoutParams are used because the label is returned straight to the list as
		// a row.
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
		textView.setPadding(topAndBottom,(int)textHeight-index, topAndBottom, (int)textHeight-index2);
		textView.setLayoutParams(layoutParams);
		textView.setText(id);
		return textView;
	}
	
}
