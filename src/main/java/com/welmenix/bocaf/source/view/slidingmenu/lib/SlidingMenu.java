/*
 * Lays the content out at full width, places the menu just beside it, and shifts both by offset.
 * onInterceptTouchEvent takes a gesture once it turns mostly sideways. onTouchEvent then moves
 * offset with the finger and snaps it open or closed on lift.
 */
package com.welmenix.bocaf.source.view.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A content view over a menu view. In a layout its first child is the content and its second
 * the menu. Dragging the content sideways uncovers the menu on the side the mode names (RIGHT:
 * drag left to show a menu on the right).
 */
public class SlidingMenu extends ViewGroup {

	public static final int LEFT = 0;
	public static final int RIGHT = 1;

	private int mode = LEFT;
	private int offset; // how far the menu is shown, 0..menu width
	private final int touchSlop;
	private float downX, downY;
	private int startOffset;
	private boolean dragging;

	public SlidingMenu(Context context) {
		this(context, null);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** @param mode LEFT (0) or RIGHT (1) */
	public void setMode(int mode) {
		this.mode = mode;
		requestLayout();
	}

	public View getContent() {
		return getChildAt(0);
	}

	public View getMenu() {
		return getChildAt(1);
	}

	/** Covers the menu again. */
	public void showContent() {
		setOffset(0);
	}

	private int menuWidth() {
		return getMenu() == null ? 0 : getMenu().getMeasuredWidth();
	}

	private void setOffset(int value) {
		offset = Math.max(0, Math.min(value, menuWidth()));
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		View content = getContent();
		if (content == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		measureChild(content, widthMeasureSpec, heightMeasureSpec);
		// The width follows the parent unless the parent leaves width open, in which case it is
		// the content's width; the height is the content's.
		int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
				? content.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
		int height = content.getMeasuredHeight();
		View menu = getMenu();
		if (menu != null) {
			ViewGroup.LayoutParams lp = menu.getLayoutParams();
			// A menu with a fixed width in its layout gets exactly that width; match or wrap
			// content is capped at the group's width. Its height matches the content.
			menu.measure(lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		View content = getContent();
		if (content == null) {
			return;
		}
		int w = r - l, h = b - t;
		// With width 480 and offset 200, LEFT puts the content at 200..680 and the menu at 0..200;
		// RIGHT puts the content at -200..280 and the menu at 280..480.
		int shift = mode == RIGHT ? -offset : offset;
		content.layout(shift, 0, w + shift, h);
		View menu = getMenu();
		if (menu != null) {
			int mw = menu.getMeasuredWidth();
			if (mode == RIGHT) {
				menu.layout(w + shift, 0, w + shift + mw, h);
			} else {
				menu.layout(shift - mw, 0, shift, h);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			startOffset = offset;
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			// Taken only past the touch slop and when the move is more sideways than vertical; the
			// parent is then told not to take the gesture away.
			if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
				dragging = true;
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			startOffset = offset;
			return true;
		case MotionEvent.ACTION_MOVE:
			// When a gesture is intercepted midway, downX and startOffset come from the down seen
			// in onInterceptTouchEvent. With a menu width of 200 in LEFT mode, a 120 px drag right
			// gives offset 120.
			float dx = ev.getX() - downX;
			setOffset(startOffset + (int) (mode == RIGHT ? -dx : dx));
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			// On lift, 120 of 200 is past half and opens to 200; 100 or less closes.
			setOffset(offset > menuWidth() / 2 ? menuWidth() : 0);
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
