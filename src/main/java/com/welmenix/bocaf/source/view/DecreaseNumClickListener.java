/*
 * Lowers the SpanNumWidget count by one and shows the new count in its edit text, or shows a toast
 * once the count is at minNum. Focus is cleared after the update.
 */
package com.welmenix.bocaf.source.view;

import android.view.View;
import android.widget.Toast;

class DecreaseNumClickListener implements View.OnClickListener{
	final SpanNumWidget widget;

	DecreaseNumClickListener ( SpanNumWidget widget ){
		this.widget = widget;
	}
	@Override
	public void onClick(View v) {
		if (widget.currentNum > widget.minNum) {
			widget.currentNum--;
			widget.numEditText.setText(widget.currentNum + "");
			widget.numEditText.clearFocus();
		} else {
			Toast.makeText(widget.context, "开立份数不能少于" + widget.minNum + "份", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
