/*
 * Shows an image fitted and centred in the view and lets a two-finger pinch zoom it between 1x and
 * 4x about the pinch focus. The fit is redone whenever the view size or the drawable changes,
 * which also resets the zoom. Touches go to a scale detector first, and only single-finger touches
 * outside a pinch reach ImageView's normal handling.
 */
package com.welmenix.bocaf.source.privilege.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The full-screen coupon code image: it fits the view, and two fingers zoom it (1x to 4x) about
 * their focus. A tap still reaches the click listener.
 */
public class ZoomImageView extends ImageView {

	private static final float MAX_SCALE = 4f;
	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private float scale = 1f;

	public ZoomImageView(Context context) {
		this(context, null);
	}

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The image matrix only takes effect under the MATRIX scale type.
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fit();
	}

	/** Fits the image in the view, centred, unzoomed. */
	private void fit() {
		Drawable d = getDrawable();
		// The matrix is still null if this runs from the super constructor, before field
		// initializers.
		if (d == null || getWidth() == 0 || getHeight() == 0 || matrix == null) {
			return;
		}
		matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		scale = 1f;
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// Swallowing multi-finger events keeps a pinch from firing a click.
		if (scaleDetector.isInProgress() || event.getPointerCount() > 1) {
			return true;
		}
		return super.onTouchEvent(event);
	}

	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			float factor = detector.getScaleFactor();
			// The factor is clamped so the matrix lands exactly on the limit: at scale 3 a factor
			// of 2 gives next 4, so 4/3 is applied.
			float next = Math.max(1f, Math.min(scale * factor, MAX_SCALE));
			factor = next / scale;
			scale = next;
			matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
			setImageMatrix(matrix);
			return true;
		}
	}
}
