/*
 * Feeds an expandable list of strategy products. setData supplies a list of groups, each a list of
 * ProductItemBean, together with an array of group titles indexed by group position. Group rows
 * show the title and an arrow whose drawable follows the expanded state. Child rows bind the
 * item's image resource and title and attach a StrategyExpandClickListener that carries the item.
 * Group and child counts come straight from the nested lists, so the title array needs an entry
 * for every group index.
 */
package com.welmenix.bocaf.source.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.ProductItemBean;

import java.util.ArrayList;
import java.util.List;

public class StrategyExpandBaseAdapter extends BaseExpandableListAdapter {
	private LayoutInflater mInflater;
	private List<List<ProductItemBean>> list;
	/**
	 * Titles indexed by group position; null until setData runs.
	 */
	private String[] mGroups;
	Context mContext;

	public StrategyExpandBaseAdapter(Context context) {
		mContext = context;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Starts empty, so the group count is 0 before setData is called.
		list = new ArrayList<List<ProductItemBean>>();
	}

	@Override
	public int getGroupCount() {
		return list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return list.get(groupPosition).size();
	}

	@Override
	public List<ProductItemBean> getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	@Override
	public ProductItemBean getChild(int groupPosition, int childPosition) {
		return list.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids restart at 0 in each group, so they are unique only within one group;
		// hasStableIds returns false.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		TextView tv = new TextView(mContext);
		tv.setText("fda");
		StrategyGroupViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_strategy_group, null);
			holder = new StrategyGroupViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.strategy_title);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.iv_arrow);
			convertView.setTag(holder);
		} else {
			holder = (StrategyGroupViewHolder) convertView.getTag();
		}
		// Throws ArrayIndexOutOfBoundsException when the titles array is shorter than the group
		// list.
		holder.titleView.setText(mGroups[groupPosition]);
		// The arrow is reset on every bind because a recycled row may come from a group in the
		// other state.
		if (isExpanded) {
			holder.arrowView.setBackgroundResource(R.drawable.arrow_down);
		} else {
			holder.arrowView.setBackgroundResource(R.drawable.arrow_right);
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		StrategyChildViewHolder holder;
		// A recycled plain TextView cannot carry the child holder, so a new item_strategy row is
		// inflated instead.
		if (convertView == null || convertView instanceof TextView) {
			convertView = mInflater.inflate(R.layout.item_strategy, null);
			// 反查控件实例
			holder = new StrategyChildViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_item_sty);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_content);
			holder.sourceView = (TextView) convertView.findViewById(R.id.tv_source);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
			convertView.setTag(holder);// 与View绑定
		} else {
			holder = (StrategyChildViewHolder) convertView.getTag();// 取出实例

		}
		// A null item leaves the row's earlier image and text in place.
		ProductItemBean item = getChild(groupPosition, childPosition);
		if (item != null) {
			holder.imageView.setBackgroundResource(item.getPicUrl());
			holder.titleView.setText(item.getTitle());
			holder.sourceView.setText("");
			holder.dateView.setText("");
		}
		// The listener is attached even when the item is null, and in that case it receives null.
		convertView.setOnClickListener(new StrategyExpandClickListener(this, item));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets the list select and click child rows.
		return true;
	}

	public void setData(List<List<ProductItemBean>> proList, String[] groups) {
		this.list = proList;
		mGroups = groups;
	}

	private class StrategyGroupViewHolder {
		public TextView titleView;
		public ImageView arrowView;
	}

	private class StrategyChildViewHolder {
		public ImageView imageView;
		public TextView titleView;
		public TextView sourceView;
		public TextView dateView;
	}
}
