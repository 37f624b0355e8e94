/*
 * Scroll container that decides, for each gesture, whether a drag swipes a list row or scrolls. On
 * down it keeps the SlideView of the row under the touch in the attached list. A mostly horizontal
 * move then sends events to that SlideView instead of scrolling. setListView must be called before
 * any touch.
 */
package com.welmenix.bocaf.source.view.slideListView.depositCertify;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.welmenix.bocaf.source.bean.DepositAccountBean;

/**
 * 存单证明书和存款证明书ScrollView
 */
public class DepositCertifyScrollView extends ScrollView {

	private static final String TAG = "DepositCertifyScrollView";

	private ListViewCompat listView;

	private SlideView mFocusedItemView;

	int x, y;

	boolean isMovToDelete = false;
	boolean isScroll = false;

	public DepositCertifyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DepositCertifyScrollView(Context context) {
		super(context);
	}

	public void setListView(ListViewCompat listView) {
		this.listView = listView;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:

			isMovToDelete = false;
			isScroll = false;

			x = (int) ev.getX();
			y = (int) ev.getY();
			int postion = listView.pointToPosition(x, y);
			Log.e(TAG, "postion=" + postion);
			if (postion != ListViewCompat.INVALID_POSITION) {
				// Adapter items must be DepositAccountBean, or this cast throws.
				DepositAccountBean item = (DepositAccountBean) listView
						.getItemAtPosition(postion);
				mFocusedItemView = item.slideView;
				Log.e(TAG, "FocusedItemView=" + mFocusedItemView);
				// 按下时落在列表项上，直接消费事件
				return true;
			}
			break;

		case MotionEvent.ACTION_MOVE:

			if (!isScroll && !isMovToDelete) {
				// Example: down at (100,200) and move to (115,205) gives dy 5 < 10 and dx 15 > 10,
				// so it is a swipe. A dy of 10 or more marks a scroll instead, and the choice
				// holds until the next down.
				if ((Math.abs(ev.getY() - y)) < 10) {
					if ((Math.abs(ev.getX() - x)) > 10) {
						isMovToDelete = true;
					}
				} else {

					isScroll = true;
				}
			}
		default:

			break;
		}

		if (isMovToDelete && mFocusedItemView != null) {
			mFocusedItemView.onRequireTouchEvent(ev);
			return true;
		} else {
			return super.onTouchEvent(ev);
		}

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			isMovToDelete = false;
		}
		// Once a swipe is flagged, later events of the gesture return false without reaching super
		// dispatch.
		if (isMovToDelete) {
			return false;
		} else {
			return super.dispatchTouchEvent(ev);
		}

	}

}
