/*
 * Ends the pending pull-to-refresh on the fragment's list, then shows a short no-network toast
 * through ToastAlone, using the fragment's activity as context.
 */
package com.welmenix.bocaf.source.fragment;

import android.widget.Toast;

import com.welmenix.bocaf.source.view.ToastAlone;

class NetworkUnavailableRetryRunnable implements Runnable {
	private final BaseMsgFragment fragment;

	NetworkUnavailableRetryRunnable(BaseMsgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.plvMsg.onRefreshComplete();
		ToastAlone.showToast(fragment.getActivity(), "当前无网络", Toast.LENGTH_SHORT)
				.show();
	}
}
