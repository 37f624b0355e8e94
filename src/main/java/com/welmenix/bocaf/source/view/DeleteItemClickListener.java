/*
 * Reports a delete tap to the item view's listener, using the position the item view holds when
 * clicked.
 */
package com.welmenix.bocaf.source.view;

import android.view.View;

class DeleteItemClickListener implements View.OnClickListener {
	final TemplateManageItemView itemView;

	DeleteItemClickListener ( TemplateManageItemView itemView ){
		this.itemView = itemView;
	}

	@Override
	public void onClick(View v) {
		itemView.listener.onDeleteItem(itemView.position);
	}
}
