/*
 * An image view that paints one text label over its image, centered horizontally at centerX with
 * Paint.Align.CENTER. A size change sets the text size to two thirds of the height and recomputes
 * baselineY. measureBaseline derives that baseline from the bounds of "W" or "w", chosen by
 * uppercase, and subclasses override it to move the label.
 */
package com.lorvatix.mobile.sipkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

class KeyView extends ImageView {

	protected Paint paint;
	protected int width;
	protected int height;
	protected float centerX;
	protected boolean uppercase;

	/**
	 * Only sets the flag; baselineY follows it on the next setText or size change.
	 */
	final void setUppercase(boolean flag) {
		this.uppercase = flag;
	}

	private boolean getUppercase() {
		return this.uppercase;
	}

	KeyView(Context context) {
		super(context);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		updateText(MEASURE_UPPER);
	}

	private void setBold(boolean bold) {
		if (paint != null)
			paint.setFakeBoldText(bold);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		int height = View.MeasureSpec.getSize(heightMeasureSpec);

		// Height is capped at 1.5 times the width: width 100 with 200 available measures 150, and
		// with 120 available it stays 120.
		int adjustHeight = (int) (1.5F * (float) width);
		int measureHeight = adjustHeight >= height ? height : adjustHeight;

		setMeasuredDimension(width, measureHeight);
	}

	private static float scaleRatio = 1.5F;

	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		width = w;
		height = h;
		paint.setTextSize(height * 2 / 3);
		centerX = width / 2;
		updateBaseline();
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawText(text, centerX, baselineY, paint);
	}

	final void setText(String text) {
		updateText(text);
	}

	final String getText() {
		return text;
	}

	private void resetPaint() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		updateText(MEASURE_UPPER);
	}

	private void updateText(String newText) {
		text = newText;
		updateBaseline();
		invalidate();
	}

	/**
	 * Also runs from the constructor while height is still 0, so the first real baseline comes
	 * from onSizeChanged.
	 */
	protected final void updateBaseline() {
		String ss = text;
		baselineY = measureBaseline();
	}

	private float baselineY;

	protected float measureBaseline() {
		Rect bounds = new Rect();
		paint.getTextBounds(uppercase ? MEASURE_UPPER : MEASURE_LOWER, 0, 1,
				bounds);
		int topDiff = Math.abs(bounds.height());
		// Centers the measured glyph vertically: height 90 and a 40 px glyph give 90 - (90 - 40) /
		// 2 = 65.
		float baseline = height - (height - topDiff) / 2;
		return baseline;
	}

	private static final String MEASURE_UPPER = "W";
	private static final String MEASURE_LOWER = "w";
	private String text;

}
