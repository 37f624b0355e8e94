/*
 * Downloads the update package on a background thread: it opens the fragment's download URL,
 * writes the stream to storage through FileUtils with the fragment's progress callback attached,
 * and reports the outcome back to the fragment as messages.
 */
package com.welmenix.bocaf.source.fragment;

import com.welmenix.bocaf.source.utils.FileUtils;

import java.io.IOException;
import java.io.InputStream;

class ApkDownloadThread extends Thread {
	private final MineFragment fragment;

	ApkDownloadThread(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		InputStream is = null;
		try {
			is = fragment.getInputStream(fragment.downloadUrl);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// An IOException leaves is null, so control reaches the else branch, which deletes any
		// stored file of that name and sends a failure message.
		if (is != null) {
			FileUtils fileUtils = new FileUtils();
			fileUtils.setDialogoption(fragment.dialogoption);
			java.io.File filename = fileUtils.write2SDFromInput("chuguotong/",
					fragment.apkname, is, fragment.apkLength);

			if (filename == null) {
				fragment.sendMsg(-1, 0, "下载失败");
			} else {
				// 延时
				try {
					sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// The 3-second sleep above delays this message 2.
				fragment.handler.sendEmptyMessage(2);
			}

		} else {
			FileUtils.deleteFile("abroadfinancial/chuguotong/" + fragment.apkname);
			fragment.sendMsg(-1, 0, "目标文件不存在,下载失败！");
		}

	}
}
