/*
 * Builds a horizontal row of a content frame and a fixed-width red delete label, and reveals the
 * label by scrolling the whole row left by up to that width. Drags move the scroll directly. A
 * lift snaps the row fully open or closed through a Scroller that computeScroll advances on each
 * frame.
 */
package com.welmenix.bocaf.source.view.slideListView.depositCertify;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * A list row that slides left to uncover its delete button. The list passes it the swipe
 * events (onRequireTouchEvent); OnSlideListener hears OFF (0), START_SCROLL (1) and ON (2).
 */
public class SlideView extends LinearLayout {

	public static final int SLIDE_STATUS_OFF = 0;
	public static final int SLIDE_STATUS_START_SCROLL = 1;
	public static final int SLIDE_STATUS_ON = 2;

	public interface OnSlideListener {
		void onSlide(View view, int status);
	}

	private final FrameLayout content;
	private final TextView deleteButton;
	private final int holderWidth;
	private final Scroller scroller;
	private OnSlideListener onSlideListener;
	private int lastX, lastY;

	public SlideView(Context context) {
		this(context, null);
	}

	public SlideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		scroller = new Scroller(context);
		// The width of the delete label, 80 dp in pixels; it is also the largest scroll offset.
		holderWidth = (int) (80 * getResources().getDisplayMetrics().density);
		content = new FrameLayout(context);
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		deleteButton = new TextView(context);
		deleteButton.setText("删除");
		deleteButton.setTextColor(Color.WHITE);
		deleteButton.setBackgroundColor(Color.RED);
		deleteButton.setGravity(Gravity.CENTER);
		addView(deleteButton, new LayoutParams(holderWidth, LayoutParams.MATCH_PARENT));
	}

	public void setContentView(View view) {
		content.removeAllViews();
		content.addView(view);
	}

	public void setOnSlideListener(OnSlideListener listener) {
		onSlideListener = listener;
	}

	public void setDeleteButtonClick(View.OnClickListener listener) {
		deleteButton.setOnClickListener(listener);
	}

	/** Covers the delete button again. */
	public void shrink() {
		if (getScrollX() != 0) {
			smoothScrollTo(0);
		}
	}

	public void onRequireTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		int scrollX = getScrollX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch stops any snap in progress, so the drag starts from where the row is
			// now.
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			if (onSlideListener != null) {
				onSlideListener.onSlide(this, SLIDE_STATUS_START_SCROLL);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int deltaX = x - lastX;
			// mostly vertical moves belong to the list
			if (Math.abs(deltaX) >= Math.abs(y - lastY)) {
				// The new offset follows the finger and is clamped to 0..holderWidth: at density 2
				// (160 px), a 30 px move left from closed gives 30.
				scrollTo(Math.max(0, Math.min(scrollX - deltaX, holderWidth)), 0);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Past half the label width the row opens, otherwise it closes: 81 of 160 opens and 80
			// closes. The listener gets ON or OFF even when the row does not move.
			int newScrollX = scrollX > holderWidth / 2 ? holderWidth : 0;
			smoothScrollTo(newScrollX);
			if (onSlideListener != null) {
				onSlideListener.onSlide(this, newScrollX == 0 ? SLIDE_STATUS_OFF : SLIDE_STATUS_ON);
			}
			break;
		}
		// Saved after every event, so the first move is measured from the down point.
		lastX = x;
		lastY = y;
	}

	private void smoothScrollTo(int destX) {
		int scrollX = getScrollX();
		// The duration is 3 ms per pixel, so a full 160 px snap takes 480 ms.
		scroller.startScroll(scrollX, 0, destX - scrollX, 0, Math.abs(destX - scrollX) * 3);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}
}
