/*
 * Downloads the update APK on a background thread, writing the stream from the activity's
 * downloadUrl to chuguotong/ plus apkname and reporting to the activity: code -1 through sendMsg
 * on failure, handler message 2 after a 3 second pause on success.
 */
package com.welmenix.bocaf.source.activity;

import com.welmenix.bocaf.source.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

class ApkDownloadThread2 extends Thread {

	final MineHelpCenterActivity activity;

	ApkDownloadThread2(MineHelpCenterActivity activity) {
		this.activity =activity;
	}

	@Override
	public void run() {
		InputStream is = null;
		try {
			is = activity.getInputStream(activity.downloadUrl);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Also reached when the IOException above was caught.
		if (is == null) {
			FileUtils.deleteFile("chuguotong/" + activity.apkname);
			activity.sendMsg(-1, 0, "目标文件不存在,下载失败！");
		} else {
			FileUtils fileUtils = new FileUtils();
			fileUtils.setDialogoption(activity.dialogoption);
			File file = fileUtils.write2SDFromInput(
					"chuguotong/", activity.apkname, is, activity.apkLength);
			if (file == null) {
				activity.sendMsg(-1, 0, "下载失败");
			} else {
				try {
					sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// 结束
				activity.handler.sendEmptyMessage(2);
			}
		}
	}
}
