/*
 * Raises the SpanNumWidget count by one and shows it in the edit text, or shows a toast naming
 * maxNum once the count has reached it.
 */
package com.welmenix.bocaf.source.view;

import android.view.View;
import android.widget.Toast;

class IncreaseNumClickListener implements View.OnClickListener {
	final SpanNumWidget widget;

	IncreaseNumClickListener(SpanNumWidget widget) {
		this.widget = widget;
	}

	@Override
	public void onClick(View v) {
		if (widget.currentNum < widget.maxNum) {
			widget.currentNum++;
			widget.numEditText.setText(widget.currentNum + "");
			widget.numEditText.clearFocus();
		} else {
			Toast.makeText(widget.context, "不能大于最大值" + widget.maxNum, Toast.LENGTH_SHORT).show();
		}
	}
}
