package com.welmenix.bocaf.source.adapter;

import android.content.Intent;
import android.view.View;

import com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity;
import com.welmenix.bocaf.source.bean.ProductItemBean;

/**
 * Opens the tapped strategy of the expandable list in the strategy detail screen; a row with no
 * item does nothing.
 */
class StrategyExpandClickListener implements View.OnClickListener {
	final StrategyExpandBaseAdapter adapter;
	final ProductItemBean item;

	StrategyExpandClickListener(StrategyExpandBaseAdapter adapter, ProductItemBean item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (item == null) {
			return;
		}
		Intent intent = new Intent(adapter.mContext, BookrackStrategyInfoActivity.class);
		// putExtra takes the item as an object, so ProductItemBean must stay Serializable or
		// Parcelable.
		intent.putExtra("item_bean", item);
		// Same key and value that StrategyInfoClickListener sends.
		intent.putExtra("category", "Strategy");
		adapter.mContext.startActivity(intent);
	}
}
