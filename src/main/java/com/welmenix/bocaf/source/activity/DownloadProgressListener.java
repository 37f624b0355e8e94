/*
 * Forwards download progress to the main activity as message type 1, with the downloaded size as
 * the argument; the total size and file name are ignored.
 */
package com.welmenix.bocaf.source.activity;

import com.welmenix.bocaf.source.utils.FileUtils;

/**
 * 下载进度回调
 * 
 */
class DownloadProgressListener implements FileUtils.DialogOption {
	final MainActivity activity;

	DownloadProgressListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void showData(int fileSize, int downLoadFileSize, String fileNameString) {
		activity.sendMsg(1, downLoadFileSize, null); // 将下载完成的进度发送给handler
	}
}
