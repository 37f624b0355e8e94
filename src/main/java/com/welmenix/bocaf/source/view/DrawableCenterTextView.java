/*
 * Centres a top compound drawable and one line of text vertically. onDraw shifts the canvas down
 * by half the height left over before normal TextView drawing; without a top drawable, drawing is
 * unchanged.
 */
package com.welmenix.bocaf.source.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableCenterTextView extends TextView {

	public DrawableCenterTextView(Context context, AttributeSet attrs,
			int defStyle) {

		super(context, attrs, defStyle);
	}

	public DrawableCenterTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DrawableCenterTextView(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable[] drawables = this.getCompoundDrawables();
		if (drawables != null) {
			Drawable drawableTop = drawables[1];
			if (drawableTop != null) {
				float textHeight = Math.abs(this.getPaint().getFontMetrics().top
						- this.getPaint().getFontMetrics().bottom);
				int drawablePadding = this.getCompoundDrawablePadding();
				float allHeight = drawableTop.getIntrinsicHeight() + textHeight
						+ drawablePadding;
				// Example: view height 100, drawable 40, text 20, padding 4 gives allHeight 64 and
				// a shift of 18. Only one line's font height is counted.
				canvas.translate((float) 0,
						(this.getHeight() - allHeight) / 2);
			}
		}
		super.onDraw(canvas);

	}
}
