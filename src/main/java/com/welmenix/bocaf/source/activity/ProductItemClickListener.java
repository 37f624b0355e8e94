/*
 * Closes the popup and opens BookrackStrategyInfoActivity for the product item this listener was
 * built with, passing the bean and the fixed category "Strategy".
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.view.View;

import com.welmenix.bocaf.source.bean.ProductItemBean;

class ProductItemClickListener implements View.OnClickListener {

	final StudyAbroadUSActivity activity;
	final ProductItemBean bean;

	ProductItemClickListener(StudyAbroadUSActivity activity, ProductItemBean bean) {
		this.activity = activity;
		this.bean = bean;
	}

	@Override
	public void onClick(View arg0)
	{
		activity.pop.dismiss();
		Intent intent = new Intent(activity, BookrackStrategyInfoActivity.class);
		// The bean is put in the Intent as an extra, so ProductItemBean must be Serializable or
		// Parcelable.
		intent.putExtra("item_bean", bean);
		intent.putExtra("category", "Strategy");
		activity.startActivity(intent);
	}

}
