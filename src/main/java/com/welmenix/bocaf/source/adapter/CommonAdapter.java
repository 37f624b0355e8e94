/*
 * Binds a list of AboradNewsListItemBean news entries to rows with a title, a source and a date,
 * and attaches a click listener to every row. setmDatas replaces the list and redraws, and a null
 * list shows as empty. Rows are recycled through a NewsItemHolder kept in the view tag, so each
 * bind sets the text and visibility of every field.
 */
package com.welmenix.bocaf.source.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.AboradListBean;
import com.welmenix.bocaf.source.bean.AboradNewsListItemBean;
import com.welmenix.bocaf.source.utils.DimensionPixelUtil;
import com.welmenix.bocaf.source.utils.StringUtil;

import java.util.List;

public class CommonAdapter extends BaseAdapter {
	protected Context mContext;
	protected LayoutInflater mInflater;
	protected List<AboradNewsListItemBean> mDatas;
	protected final int mItemLayoutId;
	AboradListBean result;

	public CommonAdapter(Context context, List<AboradNewsListItemBean> mDatas,
			int itemLayoutId, AboradListBean result) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
		this.mDatas = mDatas;
		this.mItemLayoutId = itemLayoutId;
		this.result = result;
	}

	public void setmDatas(List<AboradNewsListItemBean> mDatas) {
		this.mDatas = mDatas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDatas == null ? 0 : mDatas.size();
	}

	@Override
	public AboradNewsListItemBean getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AboradNewsListItemBean messageBean = mDatas.get(position);
		NewsItemHolder holder ;
		if(convertView == null){
			// Inflated with no parent, so the inflater does not apply layout params from a parent.
			convertView = mInflater.inflate(R.layout.item_listview_msglist, null);
			holder = new NewsItemHolder();
			holder.titleView = (TextView)convertView.findViewById(R.id.tv_title);
			holder.sourceView = (TextView)convertView.findViewById(R.id.tv_source);
			holder.timeView = (TextView)convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		}else{
			holder = (NewsItemHolder)convertView.getTag();
		}
		holder.titleView.setText(messageBean.name);
		// Views are hidden when the item has no date or provider and shown again otherwise,
		// since rows are recycled.
		if(StringUtil.isNullOrEmpty(messageBean.lastPublishedDate)){
			holder.timeView.setVisibility(View.GONE);
		}else{
			holder.timeView.setVisibility(View.VISIBLE);
		}
		if(StringUtil.isNullOrEmpty(messageBean.provider)){
			holder.sourceView.setVisibility(View.GONE);
		}else{
			holder.sourceView.setVisibility(View.VISIBLE);
		}
		// Dates longer than 10 characters are cut to their first 10, so a 19-character timestamp
		// keeps only its leading 10. Shorter values are shown unchanged, and so are empty or null
		// ones.
		if(!StringUtil.isNullOrEmpty(messageBean.lastPublishedDate)&&
						messageBean.lastPublishedDate.length() > 10)
			holder.timeView.setText(messageBean.lastPublishedDate.substring(0, 10));
		else
			holder.timeView.setText(messageBean.lastPublishedDate);
		holder.sourceView.setText(messageBean.provider);
		// A new listener is made on each bind, so a click uses the position now shown and not the
		// one the recycled row first held.
		convertView.setOnClickListener(new MessageDetailClickListener(this, position));
			return convertView;
	}

	/**
	 * Builds a standalone TextView styled by type. Types 1 and 2 use 10sp text with their own
	 * colour resources and are wrap-width by full-height. Any other type keeps the 12sp default
	 * and is full-width by wrap-height.
	 */
	@SuppressLint("ResourceAsColor")
	private TextView getTextView(int type, String text) {

		// -2 and -1 are the LayoutParams values WRAP_CONTENT and MATCH_PARENT.
		int width = -2;
		int height = -1;
		int backgroud = R.color.title_bg;// 背景色
		int textColor = R.color.title_bg;// 文字颜色
		float textSize;// 文字大小

		textSize = DimensionPixelUtil.sp2px(mContext, 12);// 文字默认12

		switch (type) {

		// 属性
		case 1:
			backgroud = R.color.btm_select;
			textColor = R.color.white;

			textSize = 10;
			textSize = DimensionPixelUtil.sp2px(mContext, textSize);
			break;
		// 属性值
		case 2:
			backgroud = R.color.white;
			textColor = R.color.text_gray;

			textSize = 10;
			textSize = DimensionPixelUtil.sp2px(mContext, textSize);
			break;
		default:
			backgroud = R.color.white;

			width = -1;
			height = -2;
			break;
		}

		TextView tView = new TextView(mContext);

		tView.setTextSize(textSize);
		tView.setTextColor(textColor);
		tView.setBackgroundColor(backgroud);

		tView.setLayoutParams(new LinearLayout.LayoutParams(width, height));

		tView.setText(text);

		return tView;
	}

	private class NewsItemHolder {

		public TextView titleView;
		public TextView sourceView;
		public TextView timeView;

	}

}
