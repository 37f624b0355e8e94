/*
 * Gives each push message row a swipe menu with a single button, which
 * PushMsgMenuItemClickListener receives as index 0.
 */
package com.welmenix.bocaf.source.activity;

import android.graphics.Color;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.utils.DimensionPixelUtil;
import com.welmenix.bocaf.source.view.swipemenulistview.SwipeMenu;
import com.welmenix.bocaf.source.view.swipemenulistview.SwipeMenuCreator;
import com.welmenix.bocaf.source.view.swipemenulistview.SwipeMenuItem;

/**
 * 该类构建一个左滑出现的菜单，目前只用于删除功能
 *
 */
class PushMsgSwipeMenuCreator implements SwipeMenuCreator{
final MinePushMsgActivity activity;
	PushMsgSwipeMenuCreator(MinePushMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(
				activity.getApplicationContext());
		// The background is a color resource id; the width is 100 dp turned into pixels for the
		// current screen density.
		deleteItem.setBackground(R.color.btm_select);
		deleteItem.setWidth(DimensionPixelUtil.dip2px(
				activity.getApplicationContext(), 100));
		deleteItem.setTitle("删除");
		deleteItem.setTitleSize(15);
		deleteItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(deleteItem);

	}
}
