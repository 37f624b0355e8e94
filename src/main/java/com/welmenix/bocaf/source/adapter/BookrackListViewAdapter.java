/*
 * Shows bookrack categories from BookrackListItemBean. At most one row, selectedIndex, is shown
 * expanded with a horizontal list of its products. Data arrives through refreshListViewWithData,
 * and visibleItem switches the expanded row; both refresh the list. A bean with an empty id is
 * drawn as a placeholder with both layouts hidden. Every bound row gets a new
 * BookrackListItemAdapter and a BookrackItemClickListener that holds this adapter.
 */
package com.welmenix.bocaf.source.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.BookrackListItemBean;
import com.welmenix.bocaf.source.bean.ProductItemBean;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.HorizontalStrategyListView;

import java.util.List;

public class BookrackListViewAdapter extends BaseAdapter {

	private List<BookrackListItemBean> currList;
	private LayoutInflater inflater;
	private Context context;

	/**
	 * Position of the expanded row; -1 means no row is expanded.
	 */
	private int selectedIndex = -1;

	public BookrackListViewAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Keeps a reference to the caller's list rather than a copy, so later changes to that list
	 * show on the next refresh.
	 */
	public void refreshListViewWithData(List<BookrackListItemBean> currList) {
		this.currList = currList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return currList == null ? 0 : currList.size();
	}

	@Override
	public Object getItem(int position) {
		return currList == null ? null : currList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.strategy_bookrack_listview_item, parent, false);
			holder = new ViewHolder();
			holder.unclickedLayout = (RelativeLayout) convertView
					.findViewById(R.id.strategy_bookrack_unclick_item_layout);
			holder.bottomView = convertView
					.findViewById(R.id.strategy_bookrack_item_bottom_view);
			holder.image = (ImageView) convertView
					.findViewById(R.id.img_bookrack_image);
			holder.title = (TextView) convertView.findViewById(R.id.tv_bookrack_title);
			holder.backgroundLayout = (RelativeLayout) convertView
					.findViewById(R.id.layout_bookrack_item_background);
			holder.content = (TextView) convertView
					.findViewById(R.id.tv_bookrack_content);
			holder.contentTitle = (TextView) convertView.findViewById(R.id.tv_bookrack_content_title);
			holder.clickedLayout = (RelativeLayout) convertView.findViewById(R.id.strategy_bookrack_clicked_item_layout);
			holder.clickedTitle = (TextView) convertView.findViewById(R.id.strategy_bookrack_clicked_item_title);
			holder.horizontalListView = (HorizontalStrategyListView) convertView.findViewById(R.id.strategy_bookrack_horizontal_listview);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		BookrackListItemBean bean = currList.get(position);
		// Placeholder rows skip the image, the text and the horizontal list, so a recycled row may
		// still hold old content, but both layouts that show it are hidden.
		if (StringUtil.isEmpty(bean.getId())) {
			/** 不可点击状态的item框显示 */
			holder.unclickedLayout.setVisibility(View.GONE);
			holder.clickedLayout.setVisibility(View.GONE);
			holder.bottomView
					.setBackgroundResource(R.drawable.bg_bookrack_item_bottom_2);
		} else {
			try{
				/** 开启可点击状态 */
				if (selectedIndex == -1 || position != selectedIndex) {
					holder.unclickedLayout.setVisibility(View.VISIBLE);
					holder.clickedLayout.setVisibility(View.GONE);
					holder.bottomView
							.setBackgroundResource(R.drawable.bg_bookrack_item_bottom);
				} else {
					holder.unclickedLayout.setVisibility(View.GONE);
					holder.clickedLayout.setVisibility(View.VISIBLE);
					holder.bottomView
							.setBackgroundResource(R.drawable.bg_bookrack_item_bottom_2);
				}
				// Position 0 gets the first-item background and every other row the common one.
				// Both are set on every bind, so a recycled row cannot keep the wrong background.
				if (position == 0) {
					holder.backgroundLayout
							.setBackgroundResource(R.drawable.bg_bookrack_first_item);
				} else {
					holder.backgroundLayout
							.setBackgroundResource(R.drawable.bg_bookrack_common_item);
				}

				holder.image.setImageResource(bean.getPicUrl());
				holder.title.setText(bean.getTitleResId());
				holder.content.setText(bean.getContentResId());
				// The same title resource feeds the collapsed title, the expanded content title
				// and the clicked title.
				holder.contentTitle.setText(bean.getTitleResId());
				holder.clickedTitle.setText(bean.getTitleResId());
				setHorizontalListView(bean, position, holder.horizontalListView);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}

		return convertView;
	}
	
	private void setHorizontalListView(BookrackListItemBean bean, int position, HorizontalStrategyListView lv) {
		List<ProductItemBean> list = bean.getItemDetailList();
		BookrackListItemAdapter adapter = new BookrackListItemAdapter(context, list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new BookrackItemClickListener(this));
	}
	
	/**
	 * Removes the entry from the shared list without notifying the list view, so the caller must
	 * refresh afterwards; selectedIndex is not shifted.
	 */
	public void reoveItem(int index){
		currList.remove(index);
	}
	
	public void visibleItem(int selectedIndex) {
		// Choosing the row that is already expanded does nothing and triggers no redraw; passing
		// -1 collapses every row.
		if (this.selectedIndex == selectedIndex) {
			return;
		}
		this.selectedIndex = selectedIndex;
		notifyDataSetChanged();
	}

	// ViewHolder静态类
	private static class ViewHolder {
		RelativeLayout unclickedLayout;
		View bottomView;
		ImageView image;
		TextView title;
		RelativeLayout backgroundLayout;
		TextView content;
		TextView contentTitle;
		RelativeLayout clickedLayout;
		TextView clickedTitle;
		HorizontalStrategyListView horizontalListView;
	}

}
