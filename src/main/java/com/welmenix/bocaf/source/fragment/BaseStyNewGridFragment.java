/*
 * Base for a strategy screen built from five StrategyItemView sections and two click targets.
 * onCreateView inflates the layout, binds the sections and title, registers this fragment as the
 * click listener for the process and olservice views, then calls the empty initData hook. Three
 * height helpers fix a grid's height from its first item's measured height times the row count,
 * and the US variants also change padding. onClick opens the strategy info screen with a fixed
 * item, or the online service screen.
 */
package com.welmenix.bocaf.source.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity;
import com.welmenix.bocaf.source.activity.ServiceOnLineActivity;
import com.welmenix.bocaf.source.adapter.StyGridviewAdapter;
import com.welmenix.bocaf.source.adapter.StyGridviewAdapter_US;
import com.welmenix.bocaf.source.bean.BookrackListItemBean;
import com.welmenix.bocaf.source.bean.ProductItemBean;
import com.welmenix.bocaf.source.view.StrategyItemView;

import java.util.ArrayList;
import java.util.List;

public class BaseStyNewGridFragment extends Fragment implements View.OnClickListener{
	
	protected GridView gridView_us;
	/**
	 * Declared for subclasses; none of these is assigned here.
	 */
	protected StyGridviewAdapter adapter,adapter0,adapter1,adapter2,adapter3;
	protected StrategyItemView styItemView0,styItemView,styItemView1,styItemView2,styItemView3;
	protected List<BookrackListItemBean> currList = new ArrayList<BookrackListItemBean>();
	protected View rootlayout;
	/**
	 * Private, so subclasses show or hide it only through setUSTitleVisible.
	 */
	private RelativeLayout titleLayout;
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
		rootlayout = inflater.inflate(R.layout.fragment_new_startegy, container, false);
		initView();
		initData();
		return rootlayout;
	}
	
	protected void initData(){
		
	}
	private void initView(){
		styItemView0 = (StrategyItemView) rootlayout.findViewById(R.id.styItemView0);
		styItemView = (StrategyItemView) rootlayout.findViewById(R.id.styItemView);
		styItemView1 = (StrategyItemView) rootlayout.findViewById(R.id.styItemView1);
		styItemView2 = (StrategyItemView) rootlayout.findViewById(R.id.styItemView2);
		styItemView3 = (StrategyItemView) rootlayout.findViewById(R.id.styItemView3);
		titleLayout =  (RelativeLayout) rootlayout.findViewById(R.id.titleLayout);
		
		// These two ids are the only ones onClick handles.
		rootlayout.findViewById(R.id.process).setOnClickListener(this);
		rootlayout.findViewById(R.id.olservice).setOnClickListener(this);
		
	}
	
	/**
	 * Rows are (count-1)/numColumns+1, so 5 items in 2 columns give 3 rows; needs at least one
	 * item and LinearLayout params.
	 */
	protected void setGridViewHeight(GridView gridView,StyGridviewAdapter adapterGridView,int numColumns){
		// 整个GridView真实的高度
		View temp = adapterGridView.getView(0, null, gridView);
		temp.measure(0, 0);
		int totalHeight =temp.getMeasuredHeight()* ((adapterGridView.getCount()-1) / numColumns + 1);
        // 获取gridview的布局参数
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gridView
                .getLayoutParams();
        params.height = totalHeight;
        // 设置gridview布局参数
        gridView.setLayoutParams(params);
	}
	
	/**
	 * Same height rule as setGridViewHeight, plus 6 px of top padding afterwards.
	 */
	protected void setGridViewHeightForUS(GridView gridView,StyGridviewAdapter adapterGridView,int numColumns){
		// 整个GridView真实的高度
		View temp = adapterGridView.getView(0, null, gridView);
		temp.measure(0, 0);
		int totalHeight =temp.getMeasuredHeight()* ((adapterGridView.getCount()-1) / numColumns + 1);
        // 获取gridview的布局参数
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gridView
                .getLayoutParams();
        params.height = totalHeight;
        // 设置gridview布局参数
        gridView.setLayoutParams(params);
        gridView.setPadding(0, 6, 0, 0);
	}
	
	/**
	 * Adds 7 px to the row total: 5 items in 2 columns give 3 rows, so 3 times the item height
	 * plus 7. The negative padding lets content extend past the grid's edges.
	 */
	protected void setGridViewHeight_US(GridView gridView,StyGridviewAdapter_US adapterGridView,int numColumns){
		// 整个GridView真实的高度
		View temp = adapterGridView.getView(0, null, gridView);
		temp.measure(0, 0);
		int line = (adapterGridView.getCount()-1) / numColumns + 1;
		int totalHeight =temp.getMeasuredHeight()* line + 7;
        // 获取gridview的布局参数
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gridView
                .getLayoutParams();
        params.height = totalHeight;
        // 设置gridview布局参数
        gridView.setLayoutParams(params);
        gridView.setPadding(-20, -20, -20, -10);
	}
	
	/**
	 * GONE also frees the title's space in the layout, unlike INVISIBLE.
	 */
	protected void setUSTitleVisible(boolean visible){
		//显示或隐藏美国专区的标题
		if(visible){
			titleLayout.setVisibility(View.VISIBLE);
		}else{
			titleLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks on any other id do nothing.
		switch(v.getId()){
		case R.id.process:
			// The item is built in place with fixed id, title and content values, so this button
			// always opens the same entry, with category "Strategy".
			Intent intent = new Intent(getActivity(),BookrackStrategyInfoActivity.class);
			ProductItemBean item = new ProductItemBean();
			item.setId("us_abroad_with_east");
			item.setTitle("美国留学全攻略");
			item.setContent("us_board_strategy");
			intent.putExtra("item_bean", item);
			intent.putExtra("category", "Strategy");
			startActivity(intent);
			break;
		case R.id.olservice:
			startActivity(new Intent(getActivity(),ServiceOnLineActivity.class));
			break;
		}
	}
}
