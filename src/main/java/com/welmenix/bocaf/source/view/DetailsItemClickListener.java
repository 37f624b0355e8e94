/*
 * Reports a details tap to the item view's listener, using the position the item view holds when
 * clicked.
 */
package com.welmenix.bocaf.source.view;

import android.view.View;

class DetailsItemClickListener implements View.OnClickListener {
	final TemplateManageItemView itemView;

	DetailsItemClickListener ( TemplateManageItemView itemView ){
		this.itemView = itemView;
	}

	@Override
	public void onClick(View v) {
		itemView.listener.onDetailsItem(itemView.position);
	}
}
