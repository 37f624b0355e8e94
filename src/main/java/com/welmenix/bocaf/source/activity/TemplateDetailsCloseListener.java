/*
 * Closes TemplateDetailsActivity with result code 10014 and no data Intent when its close control
 * is clicked.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;

class TemplateDetailsCloseListener implements View.OnClickListener {

	final TemplateDetailsActivity activity;

	@Override
	public void onClick(View arg0) {
		activity.setResult(10014);// 返回页面
		activity.finish();

	}

	TemplateDetailsCloseListener(TemplateDetailsActivity activity) {
		this.activity = activity;
	}

}
