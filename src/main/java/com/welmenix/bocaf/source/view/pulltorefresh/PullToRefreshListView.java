/*
 * The concrete pull-to-refresh list: it hands itself out as the refreshable view, so callers' list
 * calls reach the same ListView that handles the pulls.
 */
package com.welmenix.bocaf.source.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The pull-to-refresh list; it is its own refreshable ListView.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public ListView getRefreshableView() {
		return this;
	}
}
