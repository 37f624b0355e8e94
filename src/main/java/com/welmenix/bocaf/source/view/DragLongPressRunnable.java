/*
 * Runs when a long press starts a drag. It marks the grid as dragging, vibrates for 50 ms, hides
 * the pressed item, and shows a drag image of mDragBitmap at the press point.
 */
package com.welmenix.bocaf.source.view;

import android.view.View;

class DragLongPressRunnable implements Runnable {
	final DragGridView dragGridView;

	DragLongPressRunnable(DragGridView dragGridView) {
		this.dragGridView = dragGridView;
	}

	@Override
	public void run() {
		dragGridView.isDrag = true; 
	    dragGridView.mVibrator.vibrate(50);
	    dragGridView.mStartDragItemView.setVisibility(View.INVISIBLE);
	    dragGridView.createDragImage(dragGridView.mDragBitmap, dragGridView.mDownX, dragGridView.mDownY);
	}
	
}
