/*
 * Shows strategy products in a grid that can collapse to its first four entries. isExpand, set in
 * the constructor or through setIsExpand, decides whether getCount caps the list at four. Each
 * cell is inflated anew and shows the item's image resource and title, except for one item id
 * whose cell hides the title and lets the image fill the cell. A MyOnClickListener holding the
 * item opens one of three activities according to the item id.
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
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity;
import com.welmenix.bocaf.source.activity.StrategyAbroadXjpActivity;
import com.welmenix.bocaf.source.activity.StudyAbroadUSActivity;
import com.welmenix.bocaf.source.bean.ProductItemBean;
import com.welmenix.bocaf.source.utils.DimensionPixelUtil;

import java.util.List;

public class StyGridviewAdapter extends BaseAdapter {
	private Context context;
	private List<ProductItemBean> list;
	private int columns;
	private boolean isExpand;
	private LinearLayout.LayoutParams params;
	private float marginLeft;

	/**
	 * isExpand is a Boolean unboxed on assignment, so passing null throws NullPointerException;
	 * context must be an Activity because getLayoutParams casts it.
	 */
	public StyGridviewAdapter(Context context, List<ProductItemBean> list, int columns,Boolean isExpand) {
		this.context = context;
		this.list = list;
		this.columns = columns;
		this.isExpand = isExpand;
		getLayoutParams(columns);
	}

	public void setIsExpand(boolean isExpand) {
		this.isExpand = isExpand;
		notifyDataSetChanged();// 刷新界面
	}

	@Override
	public int getCount() {
		if (null == list) {
			return 0;
		}
		// Lists of four or fewer show every item either way; a list of 7 shows 4 cells collapsed
		// and 7 expanded.
		if (list.size() <= 4) {
			return list.size();
		} else if (list.size() > 4 && !isExpand) {
			return 4;
		} else {
			return list.size();
		}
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
		// convertView is ignored, and a new cell is inflated on every call.
		View view = View.inflate(context, R.layout.item_strategy_new, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.strategy_image);
		TextView  title = (TextView) view.findViewById(R.id.tv_desc);
		ProductItemBean item_bean = list.get(position);
		// Comparing against the literal keeps this false when getId returns null.
		if("abroad_study_strategy_american_4".equals(item_bean.getId())){
			title.setVisibility(View.GONE);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
					(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			imageView.setLayoutParams(params);
		}else{
			title.setVisibility(View.VISIBLE);
			title.setText(item_bean.getTitle());
		}
		imageView.setBackgroundResource(item_bean.getPicUrl());
		view.findViewById(R.id.whole_item).setOnClickListener(new MyOnClickListener(item_bean));
		return view;
	}

	/**
	 * Computes a cell size in pixels from the display width: the width minus one 10 dp margin per
	 * gap between columns and a 30 dp right margin, divided by the column count, with a height of
	 * 100 dp.
	 */
	private void getLayoutParams(int columns) {
		DisplayMetrics metric = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels;
		marginLeft = DimensionPixelUtil.dip2px(context, 10);
		float marginRight = DimensionPixelUtil.dip2px(context, 10 * 3);
		// If dip2px gives 30 for 10 dp and 90 for 30 dp on a 1080-pixel-wide screen with 2
		// columns, the width is (1080 - 30 - 90) / 2 = 480; integer division throws when columns
		// is 0.
		params = new LinearLayout.LayoutParams((int) (width - marginLeft * (columns - 1) - marginRight) / columns, DimensionPixelUtil.dip2px(context, 100));
	}
	
	public class MyOnClickListener implements View.OnClickListener{

		private ProductItemBean item_bean;
		
		public MyOnClickListener(ProductItemBean item_bean){
			super();
			this.item_bean = item_bean;
		}
		
		@Override
		public void onClick(View v) {
			if ("abroad_study_strategy_country_0".equals(item_bean.getId())) {
				// The adapter's context is an Activity, as getLayoutParams requires, so it can
				// start activities without a new-task flag.
				context.startActivity(new Intent(context, StrategyAbroadXjpActivity.class));
			} else if ("abroad_study_strategy_american_1".equals(item_bean.getId())
					|| "abroad_study_strategy_american_2".equals(item_bean.getId())
					|| "abroad_study_strategy_american_3".equals(item_bean.getId())) {
				Intent intent = new Intent(context, StudyAbroadUSActivity.class);
				// The target activity receives the item id under the key itemId.
				intent.putExtra("itemId", item_bean.getId());
				context.startActivity(intent);
			} else {
				// The whole bean travels as an extra, so ProductItemBean must be Serializable or
				// Parcelable for putExtra to accept it; category is always Strategy.
				Intent in = new Intent(context, BookrackStrategyInfoActivity.class);
				in.putExtra("item_bean", item_bean);
				in.putExtra("category", "Strategy");
				context.startActivity(in);
			}
		}
		
	}

}
