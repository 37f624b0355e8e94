/*
 * Ends the station list's pull-up refresh and shows a toast saying there is no new data.
 */
package com.welmenix.bocaf.source.activity;

import android.widget.Toast;

import com.welmenix.bocaf.source.fragment.MsgMainFragment;

class RefreshCompleteRunnable implements Runnable {
	final BocNetStationRefreshListener listener;

	RefreshCompleteRunnable(BocNetStationRefreshListener listener) {
		this.listener=listener;
	}
	public void run() {
		listener.activity.listView.onRefreshComplete();
		// Duration 0 is Toast.LENGTH_SHORT. The toast uses the fragment's static mActivity as its
		// context.
		Toast.makeText(MsgMainFragment.mActivity, "无新数据", 0).show();
	}
}
