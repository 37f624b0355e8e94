/*
 * On any message, reloads the fragment's data, sizes both grid views and the list view, then shows
 * the three titles.
 */
package com.welmenix.bocaf.source.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class StyleLayoutHandler extends Handler {
	private final BaseStyFragment fragment;

	StyleLayoutHandler(BaseStyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		fragment.initData();
		// The third argument differs per grid: 2 for the first and 3 for the second.
		fragment.setGridViewHeight(fragment.grid_view_1,
				fragment.adapterGridView_1, 2);
		fragment.setGridViewHeight(fragment.grid_view_2,
				fragment.adapterGridView_2, 3);
		fragment.setListViewHeight();
		fragment.title1.setVisibility(View.VISIBLE);
		fragment.title2.setVisibility(View.VISIBLE);
		fragment.title3.setVisibility(View.VISIBLE);
	}
}
