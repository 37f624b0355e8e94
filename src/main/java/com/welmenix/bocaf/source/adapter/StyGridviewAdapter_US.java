/*
 * Shows every strategy product in a grid with no collapse limit. Each call to getView inflates a
 * new cell with the item's image resource and title and attaches a MyOnClickListener for that
 * item. The listener sends the american_1 to american_3 ids to StudyAbroadUSActivity and the TOEFL
 * and SAT exam ids to StudyAbroadTOEFLActivity, both with the id as the itemId extra. Any other
 * item goes to BookrackStrategyInfoActivity with the whole bean. The constructor also computes
 * cell layout parameters from the screen width.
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
import com.welmenix.bocaf.source.activity.StudyAbroadTOEFLActivity;
import com.welmenix.bocaf.source.activity.StudyAbroadUSActivity;
import com.welmenix.bocaf.source.bean.ProductItemBean;
import com.welmenix.bocaf.source.utils.DimensionPixelUtil;

import java.util.List;

public class StyGridviewAdapter_US extends BaseAdapter {
	private Context context;
	private List<ProductItemBean> list;
	private int columns;
	private LinearLayout.LayoutParams params;
	private float marginLeft;

	/**
	 * context must be an Activity, since getLayoutParams casts it to read the display size, and
	 * columns must be nonzero for the integer division there.
	 */
	public StyGridviewAdapter_US(Context context, List<ProductItemBean> list, int columns) {
		this.context = context;
		this.list = list;
		this.columns = columns;
		getLayoutParams(columns);
	}

	@Override
	public int getCount() {
		// A null list shows an empty grid.
		if (null == list) {
			return 0;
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
		// convertView is not reused; every bind inflates a fresh cell.
		View view = View.inflate(context, R.layout.item_strategy_new, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.strategy_image);
		TextView  title = (TextView) view.findViewById(R.id.tv_desc);
		ProductItemBean item_bean = list.get(position);
		
		title.setText(item_bean.getTitle());
		imageView.setBackgroundResource(item_bean.getPicUrl());
		
		view.findViewById(R.id.whole_item).setOnClickListener(new MyOnClickListener(item_bean));
		
		return view;
	}

	/**
	 * Cell width is the screen width less (columns - 1) gaps of 10 dp and a 30 dp right margin,
	 * split evenly by integer division; the height is 100 dp.
	 */
	private void getLayoutParams(int columns) {
		DisplayMetrics metric = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels;
		marginLeft = DimensionPixelUtil.dip2px(context, 10);
		float marginRight = DimensionPixelUtil.dip2px(context, 10 * 3);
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
			// Ids are matched against literals, so a null id falls through to the last branch.
			if ("abroad_study_strategy_american_1".equals(item_bean.getId())
					|| "abroad_study_strategy_american_2".equals(item_bean.getId())
					|| "abroad_study_strategy_american_3".equals(item_bean.getId())) {
				Intent intent = new Intent(context, StudyAbroadUSActivity.class);
				intent.putExtra("itemId", item_bean.getId());
				context.startActivity(intent);
			}else if ("abroad_study_strategy_USA_exam_TOEFL".equals(item_bean.getId())
					|| "abroad_study_strategy_USA_exam_SAT".equals(item_bean.getId())) {
				Intent intent = new Intent(context, StudyAbroadTOEFLActivity.class);
				intent.putExtra("itemId", item_bean.getId());
				context.startActivity(intent);
			}
			else {
				// ProductItemBean goes in whole, which requires it to be Serializable or
				// Parcelable for putExtra; the receiver also gets category Strategy.
				Intent in = new Intent(context, BookrackStrategyInfoActivity.class);
				in.putExtra("item_bean", item_bean);
				in.putExtra("category", "Strategy");
				context.startActivity(in);
			}
		}
		
	}

}
