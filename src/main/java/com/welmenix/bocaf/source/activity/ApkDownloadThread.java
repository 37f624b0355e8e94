/*
 * Downloads the update package on a background thread from the activity's downloadUrl and writes
 * it to storage through FileUtils, which reports progress through the activity's dialogoption. It
 * tells the activity the result through sendMsg with code -1 on failure, or with message 2 on
 * activity.handler after a three-second pause once the file is written.
 */
package com.welmenix.bocaf.source.activity;

import com.welmenix.bocaf.source.utils.FileUtils;

import java.io.IOException;
import java.io.InputStream;

class ApkDownloadThread extends Thread {
	final MainActivity activity;

	ApkDownloadThread(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		InputStream inputStream = null;
		try {

			inputStream = activity.getInputStream(activity.downloadUrl);

		} catch (IOException e) {
			e.printStackTrace();
		}

		// The stream is null when getInputStream threw an IOException or returned null. In that
		// case any partial file with the same name under the app folder is deleted before the
		// failure is reported.
		if (inputStream == null) {
			FileUtils.deleteFile("abroadfinancial/chuguotong/" + activity.apkname);
			activity.sendMsg(-1, 0, "目标文件不存在,下载失败！");
		} else {
			FileUtils fileUtils = new FileUtils();
			fileUtils.setDialogoption(activity.dialogoption);
			java.io.File filenameString = fileUtils.write2SDFromInput("chuguotong/", activity.apkname, inputStream, activity.apkLength);
			if (filenameString == null) {
				activity.sendMsg(-1, 0, "下载失败");
			} else {
				try {
					sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				activity.handler.sendEmptyMessage(2);
			}
		}
	}
}
