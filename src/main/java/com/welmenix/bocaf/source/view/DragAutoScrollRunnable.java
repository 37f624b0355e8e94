/*
 * Repeating task that scrolls a DragGridView while an item is being dragged. On each run, a moveY
 * beyond mUpScrollBorder gives speed -80 and a moveY below mDownScrollBorder gives 80; in both
 * cases the task posts itself again 25 ms later. Otherwise the speed is 0 and the task is removed
 * from mHandler. It then swaps items under the finger and scrolls the dragged position by that
 * speed.
 */
package com.welmenix.bocaf.source.view;

import android.annotation.SuppressLint;
import android.view.View;

class DragAutoScrollRunnable implements Runnable {
	final DragGridView dragGridView;

	DragAutoScrollRunnable(DragGridView dragGridview) {
		this.dragGridView = dragGridview;
	}

	@Override
	@SuppressLint("NewApi")
	public void run() {
		
		int speed;
        // 位于向上滚动边缘区域  
        if(dragGridView.moveY > dragGridView.mUpScrollBorder){  
            speed = -80;  
            dragGridView.mHandler.postDelayed(dragGridView.mScrollRunnable, 25);  
        } 
        // 位于向下滚动边缘区域  
        else if(dragGridView.moveY < dragGridView.mDownScrollBorder){  
            speed = 80;  
            dragGridView.mHandler.postDelayed(dragGridView.mScrollRunnable, 25);  
        } 
        // 没有位于边缘区域  
        else{  
            speed = 0;  
            dragGridView.mHandler.removeCallbacks(dragGridView.mScrollRunnable);  
        } 
        dragGridView.onSwapItem(dragGridView.moveX, dragGridView.moveY); 
        // getChildAt indexes visible children only, so the adapter position is offset by the first
        // visible position; mDragPosition must be on screen here.
        View view = dragGridView.getChildAt(dragGridView.mDragPosition - dragGridView.getFirstVisiblePosition());
        dragGridView.smoothScrollToPositionFromTop(dragGridView.mDragPosition,view.getTop()+speed); 
	}
}
