/*
 * Routes taps on a collection row's swipe-menu buttons to the activity; only button index 0 acts,
 * deleting the row at that position.
 */
package com.welmenix.bocaf.source.activity;

import com.welmenix.bocaf.source.view.swipemenulistview.SwipeMenu;
import com.welmenix.bocaf.source.view.swipemenulistview.SwipeMenuListView;

class CollectionMenuItemClickListener implements
		SwipeMenuListView.OnMenuItemClickListener {
	final MineCollectionActivity activity;
	CollectionMenuItemClickListener(MineCollectionActivity activity){
		this.activity =activity;
	}
	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		switch (index) {
		case 0:
			activity.deleteItem(position);
			break;
		default:
			break;
		}
		// Returns false whatever the index.
		return false;
	}
}
