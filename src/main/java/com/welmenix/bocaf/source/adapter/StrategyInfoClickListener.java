package com.welmenix.bocaf.source.adapter;

import android.content.Intent;
import android.view.View;

import com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity;

/**
 * Opens the tapped strategy (its index in the adapter's list) in the strategy detail screen.
 */
class StrategyInfoClickListener implements View.OnClickListener {
	final StrategyBaseAdapter adapter;
	final int index;

	StrategyInfoClickListener(StrategyBaseAdapter adapter, int index) {
		this.adapter = adapter;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.mContext, BookrackStrategyInfoActivity.class);
		// index was fixed at bind time; if the list has since shrunk past it, get throws.
		intent.putExtra("item_bean", adapter.list.get(index));
		intent.putExtra("category", "Strategy");
		adapter.mContext.startActivity(intent);
	}
}
