package com.welmenix.bocaf.source.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that tells when its scrolling stops and whether it then rests at the
 * left edge, the right edge or between (checked by ScrollStopChecker every newCheck ms).
 */
public class ScrollViewCustom extends HorizontalScrollView {

	public interface OnScrollStopListner {
		void onScrollStoped();

		void onScrollToLeftEdge();

		void onScrollToRightEdge();

		void onScrollToMiddle();
	}

	int intitPosition;
	/**
	 * Milliseconds between position checks.
	 */
	int newCheck = 100;
	Runnable scrollerTask = new ScrollStopChecker(this);
	int childWidth;
	OnScrollStopListner onScrollstopListner;

	public ScrollViewCustom(Context context) {
		super(context);
	}

	public ScrollViewCustom(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollStopListner(OnScrollStopListner listener) {
		onScrollstopListner = listener;
	}

	/** Starts checking until the scroll position stops changing. */
	public void startScrollerTask() {
		// Records where the scroll stands now; newCheck ms later the check compares against it.
		intitPosition = getScrollX();
		postDelayed(scrollerTask, newCheck);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Width of the single child, or 0 with none. The right edge is judged against it.
		childWidth = getChildCount() > 0 ? getChildAt(0).getMeasuredWidth() : 0;
	}
}
