/*
 * Binds a list of ProductItemBean to rows with an image and a title, and recycles rows through a
 * ViewHolder kept in the tag. BookrackListViewAdapter creates a new one each time it binds a row,
 * to feed that row's horizontal list.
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

import java.util.List;

public class BookrackListItemAdapter extends BaseAdapter {

	private List<ProductItemBean> currList;
	private LayoutInflater inflater;

	public BookrackListItemAdapter(Context context,
			List<ProductItemBean> currList) {
		this.currList = currList;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return currList == null ? 0 : currList.size();
	}

	@Override
	public Object getItem(int position) {
		// A null list gives a count of 0 and null items.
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
			convertView = inflater.inflate(
					R.layout.strategy_bookrack_listitem_item, parent, false);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.img_bookrack_item_image);
			holder.title = (TextView) convertView.findViewById(R.id.tv_bookrack_item_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ProductItemBean bean = currList.get(position);
		// Any exception while binding is printed and the row is still returned, possibly half
		// filled, so one bad bean does not stop the list from drawing.
		try {
			holder.image.setImageResource(bean.getPicUrl());
			holder.title.setText(bean.getTitle());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	// ViewHolder静态类
	private static class ViewHolder {
		ImageView image;
		TextView title;
	}

}
