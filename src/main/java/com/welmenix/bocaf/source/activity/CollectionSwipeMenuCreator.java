package com.welmenix.bocaf.source.activity;

import android.graphics.Color;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.utils.DimensionPixelUtil;
import com.welmenix.bocaf.source.view.swipemenulistview.SwipeMenu;
import com.welmenix.bocaf.source.view.swipemenulistview.SwipeMenuCreator;
import com.welmenix.bocaf.source.view.swipemenulistview.SwipeMenuItem;

/**
 * Builds the swipe menu for collection rows. Its one item gets index 0, which
 * CollectionMenuItemClickListener handles.
 */
class CollectionSwipeMenuCreator implements SwipeMenuCreator {
	final MineCollectionActivity activity;
	CollectionSwipeMenuCreator(MineCollectionActivity activity){
		this.activity =activity;
	}
	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem openItem = new SwipeMenuItem(
				activity.getApplicationContext());
		// set item background
		openItem.setBackground(R.color.btm_select);
		// set item width
		openItem.setWidth(DimensionPixelUtil.dip2px(
				activity.getApplicationContext(), 100));
		// set item title
		openItem.setTitle("取消收藏");
		// set item title fontsize
		openItem.setTitleSize(15);
		// set item title font color
		openItem.setTitleColor(Color.WHITE);
		// add to menu
		menu.addMenuItem(openItem);
	}
}
