/*
 * Turns drags at the list's edges into a pull that grows a header or footer row, then hands a
 * refresh to a listener. dispatchTouchEvent runs a small state machine. IDLE becomes PULL_DOWN or
 * PULL_UP once the drag passes the touch slop at the matching edge. A lift ends the pull in
 * REFRESHING or back in IDLE, and only onRefreshComplete leaves REFRESHING. The mode decides which
 * edges may start a pull.
 */
package com.welmenix.bocaf.source.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that refreshes when pulled down at its top or pulled up at its bottom. It is a ListView
 * itself (layouts cast the same id to ListView and to PullToRefreshListView); a loading row is
 * added as header and as footer, so an empty list counts 2 rows.
 */
public abstract class PullToRefreshBase<T extends View> extends ListView {

	public enum Mode {
		PULL_FROM_START, PULL_FROM_END, BOTH
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3;

	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> refreshListener;
	private OnRefreshListener2<T> refreshListener2;
	private final TextView header, footer;
	private final int loadingHeight, touchSlop;
	private int state = IDLE;
	private float downY;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 50 dp in pixels; a pull must grow its row to this height to refresh on release.
		loadingHeight = (int) (50 * getResources().getDisplayMetrics().density);
		header = loadingView(context);
		footer = loadingView(context);
		// The rows cannot be selected and start at height 0, so they take no space until a pull
		// sizes them.
		addHeaderView(header, null, false);
		addFooterView(footer, null, false);
	}

	private static TextView loadingView(Context context) {
		TextView v = new TextView(context);
		v.setGravity(Gravity.CENTER);
		v.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		return v;
	}

	/** The list whose rows, adapter and selection the callers use. */
	public abstract T getRefreshableView();

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		refreshListener = listener;
	}

	public void setOnRefreshListener2(OnRefreshListener2<T> listener) {
		refreshListener2 = listener;
	}

	/** Hides the loading rows; a new pull can start. */
	public void onRefreshComplete() {
		state = IDLE;
		setLoadingHeight(header, 0, "");
		setLoadingHeight(footer, 0, "");
	}

	private void setLoadingHeight(TextView v, int height, String text) {
		v.setText(text);
		v.getLayoutParams().height = height;
		v.requestLayout();
	}

	private boolean atTop() {
		return getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}

	private boolean atBottom() {
		int n = getChildCount();
		// getCount includes the header and footer, so this needs the footer row in view.
		return getLastVisiblePosition() >= getCount() - 1
				&& (n == 0 || getChildAt(n - 1).getBottom() <= getHeight() - getPaddingBottom());
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// While refreshing, the list scrolls normally and no new pull can begin until
		// onRefreshComplete sets IDLE.
		if (state == REFRESHING) {
			return super.dispatchTouchEvent(ev);
		}
		float dy = ev.getY() - downY;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			state = IDLE;
			break;
		case MotionEvent.ACTION_MOVE:
			if (state == IDLE) {
				if (dy > touchSlop && mode != Mode.PULL_FROM_END && atTop()) {
					state = PULL_DOWN;
				} else if (-dy > touchSlop && mode != Mode.PULL_FROM_START && atBottom()) {
					state = PULL_UP;
				} else {
					break;
				}
				// Once a pull starts, the list gets a cancel, and every later move is kept from it
				// by returning true.
				cancelList(ev);
			}
			if (state == PULL_DOWN) {
				// The row grows at half the finger's travel. At density 2 the threshold is 100 px,
				// so the prompt switches to the release text after 200 px of drag.
				int h = Math.max(0, (int) dy / 2);
				setLoadingHeight(header, h, h >= loadingHeight ? "松开刷新" : "下拉刷新");
			} else {
				int h = Math.max(0, (int) -dy / 2);
				setLoadingHeight(footer, h, h >= loadingHeight ? "松开加载" : "上拉加载更多");
				// Keeps the growing footer in view at the end of the list.
				setSelection(getCount() - 1);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (state == PULL_DOWN || state == PULL_UP) {
				TextView v = state == PULL_DOWN ? header : footer;
				// Only a lift at full height refreshes; a cancel, or a lift short of that height,
				// collapses both rows.
				if (ev.getAction() == MotionEvent.ACTION_UP && v.getLayoutParams().height >= loadingHeight) {
					setLoadingHeight(v, loadingHeight, "正在加载…");
					boolean down = state == PULL_DOWN;
					state = REFRESHING;
					callRefresh(down);
				} else {
					onRefreshComplete();
				}
				return true;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/** Ends the list's own tracking of this gesture (no click, no fling). */
	private void cancelList(MotionEvent ev) {
		MotionEvent cancel = MotionEvent.obtain(ev);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		super.dispatchTouchEvent(cancel);
		cancel.recycle();
	}

	private void callRefresh(boolean pullDown) {
		// A set OnRefreshListener wins over OnRefreshListener2. With neither set, the rows
		// collapse at once, since nothing else would call onRefreshComplete.
		if (refreshListener != null) {
			refreshListener.onRefresh(this);
		} else if (refreshListener2 != null) {
			if (pullDown) {
				refreshListener2.onPullDownToRefresh(this);
			} else {
				refreshListener2.onPullUpToRefresh(this);
			}
		} else {
			onRefreshComplete();
		}
	}
}
