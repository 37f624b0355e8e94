/*
 * Fills a grid of product images from a list of ProductItemBean and sizes each cell from the
 * screen width and the column count. The constructor builds one layout params object, and every
 * getView call reuses it. getView inflates a new item view, applies those params with a left
 * margin that depends on the column, and sets the bean's picture. Tapping an image opens
 * BookrackStrategyInfoActivity with the bean and the category "Strategy".
 */
package com.welmenix.bocaf.source.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity;
import com.welmenix.bocaf.source.bean.ProductItemBean;
import com.welmenix.bocaf.source.utils.DimensionPixelUtil;

import java.util.List;

public class AdapterForGridView extends BaseAdapter {

	private Context context;
	private List<ProductItemBean> list;
	private int columns;
	private LinearLayout.LayoutParams params;
	private float marginLeft;

	/**
	 * The context must be an Activity, because getLayoutParams casts it to read the screen size;
	 * columns must be nonzero, because the width is divided by it.
	 */
	public AdapterForGridView(Context context, List<ProductItemBean> list,
			int columns) {
		this.context = context;
		this.list = list;
		this.columns = columns;
		// 初始化layoutParams
		this.getLayoutParams(columns);
	}

	@Override
	public int getCount() {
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

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = View.inflate(context, R.layout.item_image, null);
		ImageView iv = (ImageView) convertView.findViewById(R.id.strategy_image);
		int a = 0;

		// Cells after the first column get a smaller left margin; with 3 columns, positions 0, 3
		// and 6 keep the full marginLeft.
		if (position % columns != 0) {
			a = 5;
		}
		// 改变画廊元素左右边距距
		params.setMargins((int) (marginLeft - DimensionPixelUtil.dip2px(context, a)), 0, 0,
				(int) marginLeft);
		iv.setLayoutParams(params);

		ProductItemBean bean = list.get(position);
		iv.setBackgroundResource(bean.getPicUrl());
		iv.setOnClickListener(new MyOnClickListener(bean));

		return convertView;
	}

	private void getLayoutParams(int columns) {
		DisplayMetrics dm = new DisplayMetrics();
		// 获取当前窗口的设置对象
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		int screenWidth = dm.widthPixels;

		marginLeft = DimensionPixelUtil.dip2px(context, 10);
		float d1 = DimensionPixelUtil.dip2px(context, 30);
		// Width left for the cells is the screen width minus marginLeft for each gap between
		// columns, minus d1; with 1080 px, marginLeft 30 px, d1 90 px and 3 columns this gives
		// 1080 - 60 - 90 = 930, so each column is 310 px wide.
		int a = (int) (screenWidth - this.marginLeft * (columns - 1) - d1);
		// 每列宽度
		int b = a / columns;
		int c = DimensionPixelUtil.dip2px(context, 100);

		params = new LinearLayout.LayoutParams(b, c);
	}

	public class MyOnClickListener implements View.OnClickListener {
		private ProductItemBean item_bean;

		public MyOnClickListener(ProductItemBean item_bean) {
			this.item_bean = item_bean;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(context, BookrackStrategyInfoActivity.class);
			intent.putExtra("item_bean", item_bean);
			intent.putExtra("category", "Strategy");
			context.startActivity(intent);
		}

	}

}
