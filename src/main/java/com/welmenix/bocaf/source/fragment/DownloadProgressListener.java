/*
 * Relays each FileUtils progress callback to the fragment's sendMsg with code 1, passing the total
 * argument and ignoring current and fileName.
 */
package com.welmenix.bocaf.source.fragment;

import com.welmenix.bocaf.source.utils.FileUtils;

class DownloadProgressListener implements FileUtils.DialogOption {
	private final MineFragment fragment;

	DownloadProgressListener(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void showData(int current, int total, String fileName) {

		fragment.sendMsg(1, total, null);

	}
}
