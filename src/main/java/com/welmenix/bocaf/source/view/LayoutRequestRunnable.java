/*
 * Calls requestLayout on the horizontal strategy list each time it runs, so a layout pass can be
 * queued from a posted task.
 */
package com.welmenix.bocaf.source.view;

class LayoutRequestRunnable implements Runnable {
	final HorizontalStrategyListView listView;

	LayoutRequestRunnable (HorizontalStrategyListView listView){
		this.listView = listView;
	}

	@Override
	public void run(){
		listView.requestLayout();
	}
}
