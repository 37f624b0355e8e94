/*
 * Forwards download progress from FileUtils to the activity as sendMsg code 1 with only the
 * percent; curLength and error are not used.
 */
package com.welmenix.bocaf.source.activity;

import com.welmenix.bocaf.source.utils.FileUtils;

class DownloadProgressOption implements FileUtils.DialogOption {
	final MineHelpCenterActivity activity;
	DownloadProgressOption(MineHelpCenterActivity activity){
        this.activity =activity;
	}
	/**
	 * 下载进度显示
	 */
	@Override
	public void showData(int curLength, int percent, String error) {
		activity.sendMsg(1, percent, null);
	}
}
