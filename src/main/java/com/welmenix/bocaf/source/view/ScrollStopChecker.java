/*
 * Polls a custom horizontal scroll view until scrolling stops, then tells its listener that
 * scrolling stopped and whether the view is at the left edge, the right edge or in between.
 */
package com.welmenix.bocaf.source.view;

import android.graphics.Rect;

class ScrollStopChecker implements Runnable{
	final ScrollViewCustom scrollView;

	ScrollStopChecker (ScrollViewCustom scrollView){
		this.scrollView = scrollView;
	}

	@Override
	public void run() {
		int newPosition = scrollView.getScrollX();
		// Same offset as at the previous check means no movement during the interval.
		if(scrollView.intitPosition - newPosition == 0){//has stopped
			if(scrollView.onScrollstopListner!=null){
				scrollView.onScrollstopListner.onScrollStoped();

				Rect bounds=new Rect();
				scrollView.getDrawingRect(bounds);
				if(scrollView.getScrollX()==0){
					scrollView.onScrollstopListner.onScrollToLeftEdge();

				}else if((scrollView.childWidth+scrollView.getPaddingLeft()+scrollView.getPaddingRight())==bounds.right){
					scrollView.onScrollstopListner.onScrollToRightEdge();
				}else{
					scrollView.onScrollstopListner.onScrollToMiddle();
				}

			}

		} else {
			// Still moving: the current offset is saved and scrollerTask is posted again after
			// newCheck milliseconds.
			scrollView.intitPosition = scrollView.getScrollX();
			scrollView.postDelayed(scrollView.scrollerTask, scrollView.newCheck);
		}
	}
}
