/*
 * Base for strategy pages made of a list and two grids whose heights are fixed to fit their full
 * content. The constructor creates an empty currList and a StyleLayoutHandler. onCreateView
 * inflates the layout, binds the views and creates a StrategyBaseAdapter, sends handler message 0
 * with a 1 s delay, then calls the initTitle hook. initData and initTitle are empty hooks, and the
 * two height helpers size the views.
 */
package com.welmenix.bocaf.source.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.AdapterForGridView;
import com.welmenix.bocaf.source.adapter.StrategyBaseAdapter;
import com.welmenix.bocaf.source.bean.BookrackListItemBean;
import com.welmenix.bocaf.source.bean.ProductItemBean;

import java.util.ArrayList;
import java.util.List;

public class BaseStyFragment extends Fragment{
	protected List<BookrackListItemBean> currList;
	protected StrategyBaseAdapter adapter;
	protected ListView list_strategy;
	protected GridView grid_view_1,grid_view_2;
	protected AdapterForGridView adapterGridView_1;
	protected AdapterForGridView adapterGridView_2;
	protected List<ProductItemBean> list;
	protected TextView title1,title2,title3;
	protected View rootlayout;
	protected Handler handler;
	public BaseStyFragment(){
		super();
		currList = new ArrayList<BookrackListItemBean>();
		// The handler is made in the constructor so it exists before onCreateView sends to it.
		handler = new StyleLayoutHandler(this);
	}
	
	public static StyAbroadFragment newInstance(int select_tag){
		StyAbroadFragment strategyFragment = new StyAbroadFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("select_tag", select_tag);
		strategyFragment.setArguments(bundle);
		return strategyFragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
		rootlayout = inflater.inflate(R.layout.fragment_abroad_base, container, false);
		initView();
		// Sent before initTitle runs, but delivered on the handler's thread at least one second
		// later.
		handler.sendEmptyMessageDelayed(0, 1000);
		initTitle();
		return rootlayout;
	}
	
	protected void initData(){
		
	}
	private void initView(){
		list_strategy = (ListView) rootlayout.findViewById(R.id.list_strategy);
		grid_view_1 = (GridView) rootlayout.findViewById(R.id.strategy_gridview_1);
		grid_view_2 = (GridView) rootlayout.findViewById(R.id.strategy_gridview_2);
		title1 = (TextView) rootlayout.findViewById(R.id.strategy_title_1);
		title2 = (TextView) rootlayout.findViewById(R.id.strategy_title_2);
		title3 = (TextView) rootlayout.findViewById(R.id.strategy_title_3);
		adapter = new StrategyBaseAdapter(getActivity());
	}
	protected void initTitle(){
		
	}
	/**
	 * Measures only the first item, with unspecified size, and multiplies by the row count: 7
	 * items in 3 columns gives (6/3)+1 = 3 rows. The adapter must have at least one item, and the
	 * grid's params must be LinearLayout params for the cast.
	 */
	protected void setGridViewHeight(GridView gridView,AdapterForGridView adapterGridView,int numColumns){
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
	 * Height is the sum of the measured heights of non-GONE items plus one divider between each
	 * pair of adapter items: 4 items with 2 px dividers add 6 px.
	 */
	protected void setListViewHeight(){
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View listItem = adapter.getView(i, null, list_strategy);
			if(listItem!=null&&listItem.getVisibility()!=View.GONE){
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}
		}
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) list_strategy
				.getLayoutParams();
		params.height = totalHeight
				+ (list_strategy.getDividerHeight() * (adapter.getCount() - 1));
		list_strategy.setLayoutParams(params);
	}
}
