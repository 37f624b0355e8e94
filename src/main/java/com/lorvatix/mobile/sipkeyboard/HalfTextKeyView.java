/*
 * A KeyView whose label is half the view height in size and is centered within the top two thirds
 * of the key rather than its full height.
 */
package com.lorvatix.mobile.sipkeyboard;

import android.content.Context;
import android.graphics.Rect;

final class HalfTextKeyView extends KeyView {

	HalfTextKeyView(Context context) {
		super(context);
	}

	final int getKeyWidth() {
		return width;
	}

	final void setKeyWidth(int i) {
		width = i;
	}

	final int getKeyHeight() {
		return height;
	}

	final void setKeyHeight(int i) {
		height = i;
	}

	protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
		width = w;
		height = h;
		paint.setTextSize(h / 2);
		centerX = width / 2;
		updateBaseline();
	}

	protected final float measureBaseline() {
		Rect bounds = new Rect();
		paint.getTextBounds(uppercase ? MEASURE_UPPER : MEASURE_LOWER, 0, 1,
				bounds);
		int topDiff = Math.abs(bounds.height());
		// With integer math, height 90 and a 30 px glyph give 60 - (60 - 30) / 2 = 45.
		float baseline = height * 2 / 3 - ((height * 2 / 3) - topDiff) / 2;
		return baseline;
	}

	private static final String MEASURE_UPPER = "W";
	private static final String MEASURE_LOWER = "w";

}
