/*
 * Turns gestures on the horizontal strategy list into list behaviour. Down and fling go back to
 * the list's own handlers, scrolling moves mNextX and requests a layout, and single taps or long
 * presses are matched against the visible children to fire the item callbacks.
 */
package com.welmenix.bocaf.source.view;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class StrategyGestureListener extends GestureDetector.SimpleOnGestureListener {
	final HorizontalStrategyListView listView;

	StrategyGestureListener (HorizontalStrategyListView listView){
		this.listView = listView;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return listView.onDown(e);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2,float velocityX, float velocityY){
		return listView.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,float distanceX,float distanceY){
		// Stops the parent from intercepting the remaining events of this drag.
		listView.getParent().requestDisallowInterceptTouchEvent(true);
		// mNextX is changed while holding the list's monitor, shared with any list code that locks
		// the list; distanceX is positive when the finger moves left, so mNextX grows.
		synchronized(listView){
			listView.mNextX += (int)distanceX;
		}
		listView.requestLayout();
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e){
		Rect viewRect = new Rect();
		for(int i = 0 ; i < listView.getChildCount() ; i++){
			View child = listView.getChildAt(i);
			int left = child.getLeft();
			int right = child.getRight();
			int top = child.getTop();
			int bottom = child.getBottom();
			viewRect.set(left, top, right, bottom);
			// The adapter position is mLeftViewIndex + 1 + i: with mLeftViewIndex 3, the second
			// child (i 1) maps to position 5, and the same position is used for getItemId.
			if(viewRect.contains((int)e.getX(), (int)e.getY())){
				if (listView.mOnItemClicked != null) {
					listView.mOnItemClicked.onItemClick(listView, child,
							listView.mLeftViewIndex + 1 + i, listView.mAdapter.getItemId(listView.mLeftViewIndex + 1 + i));
				}
				if (listView.mOnItemSelected != null) {
					listView.mOnItemSelected.onItemSelected(listView, child,
							listView.mLeftViewIndex + 1 + i, listView.mAdapter.getItemId(listView.mLeftViewIndex + 1 + i));
				}
				// Only the first child containing the point is reported.
				break;
			}
		}
		// Returns true even when no child was hit, so the tap is always consumed.
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {

		Rect viewRect = new Rect();
		int childCount = listView.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = listView.getChildAt(i);
			int left = child.getLeft();
			int right = child.getRight();
			int top = child.getTop();
			int bottom = child.getBottom();
			viewRect.set(left, top, right, bottom);
			// Uses the same hit test and position rule as a single tap.
			if (viewRect.contains((int) e.getX(), (int) e.getY())) {
				if (listView.mOnItemLongClicked != null) {
					listView.mOnItemLongClicked.onItemLongClick(listView, child, listView.mLeftViewIndex + 1 + i,
							listView.mAdapter.getItemId(listView.mLeftViewIndex + 1 + i));
				}
				break;
			}
		}
	}
}
