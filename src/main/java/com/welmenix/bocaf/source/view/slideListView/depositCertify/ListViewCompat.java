/*
 * List whose rows can be swiped sideways inside a parent ScrollView. With a parent set, each
 * gesture is classified on its first decisive move. A horizontal drag forwards events to the
 * touched row's SlideView and stops the parent from intercepting. A vertical drag hands scrolling
 * back to the parent. Without a parent, touches get only normal list handling.
 */
package com.welmenix.bocaf.source.view.slideListView.depositCertify;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import com.welmenix.bocaf.source.bean.DepositAccountBean;

/**
 * 修正版listView
 */
public class ListViewCompat extends ListView {

	private static final String TAG = "ListViewCompat";

	private ScrollView parentScrollView;

	private SlideView mFocusedItemView;

	int x, y;

	boolean isMovToDelete = false;
	boolean isScroll = false;

	public ListViewCompat(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ListViewCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewCompat(Context context) {
		super(context);
	}

	public void shrinkListItem(int position) {
		// This is a child view index among the rows now laid out, not an adapter position. A child
		// that is not a SlideView is only logged.
		View item = getChildAt(position);

		if (item != null) {
			try {
				((SlideView) item).shrink();
			} catch (ClassCastException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (parentScrollView != null) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:

				if (mFocusedItemView != null) {
					// Collapses the row opened by the previous gesture before tracking a new one.
					mFocusedItemView.shrink();
				}

				isMovToDelete = false;
				isScroll = false;

				x = (int) ev.getX();
				y = (int) ev.getY();
				int postion = pointToPosition(x, y);
				Log.e(TAG, "postion=" + postion);
				if (postion == ListView.INVALID_POSITION) {
					return super.onTouchEvent(ev);
				}

				DepositAccountBean item = (DepositAccountBean) getItemAtPosition(postion);
				mFocusedItemView = item.slideView;
				Log.e(TAG, "FocusedItemView=" + mFocusedItemView);

				break;

			case MotionEvent.ACTION_MOVE:

				if (!isScroll && !isMovToDelete) {
					// Example: down at (50,40) and move to (90,50) gives dy 10 < 30 and dx 40 >
					// 30, so it is a swipe. A dy of 30 or more is a scroll.
					if ((Math.abs(ev.getY() - y)) < 30) {
						if ((Math.abs(ev.getX() - x)) > 30) {
							Log.i("testttt", "isMovToDelete = true;");
							isMovToDelete = true;
						}
					} else {
						Log.i("testttt", "isScroll = true;");
						isScroll = true;
						setParentScrollAble(true);
					}
				}

				break;

			case MotionEvent.ACTION_UP:

				break;

			default:
				break;
			}

			// Once isScroll is set it wins for the rest of the gesture, because both flags reset
			// only on down.
			if (!isScroll && isMovToDelete && mFocusedItemView != null) {
				mFocusedItemView.onRequireTouchEvent(ev);
				setParentScrollAble(false);
			}
		}

		return super.onTouchEvent(ev);
	}

	/**
	 * 是否允许父view滑动
	 */
	private void setParentScrollAble(boolean flag) {
		Log.i("testttt", "setParentScrollAble : " + flag);
		// Allowing the parent to scroll means letting it intercept touches again.
		parentScrollView.requestDisallowInterceptTouchEvent(!flag);
	}

	/**
	 * 设置父scrollView
	 */
	public void setParentScrollView(ScrollView parentScrollView) {
		this.parentScrollView = parentScrollView;
	}

	public SlideView getFocusedItemView() {
		return mFocusedItemView;
	}

}
