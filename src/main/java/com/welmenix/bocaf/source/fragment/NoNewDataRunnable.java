/*
 * Ends the fragment's pull-to-refresh and shows a short no-new-data toast, using MsgMainFragment's
 * static activity as the toast context.
 */
package com.welmenix.bocaf.source.fragment;

import android.widget.Toast;

class NoNewDataRunnable implements Runnable {
	private final BaseMsgFragment fragment;

	NoNewDataRunnable(BaseMsgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.plvMsg.onRefreshComplete();
		Toast.makeText(MsgMainFragment.mActivity, "无新数据", Toast.LENGTH_SHORT)
				.show();
	}
}
