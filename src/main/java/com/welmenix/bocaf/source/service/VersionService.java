/*
 * Downloads and installs an app update in the background. onStartCommand starts a DownloadThread
 * only while the static isDownLoading flag is clear. The thread gets the version, extracts the
 * download URL, streams the file into the chuguotong/ folder through FileUtils, and installs it if
 * it is non-empty. Its finally block clears the flag and stops the service.
 */
package com.welmenix.bocaf.source.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.welmenix.bocaf.source.bean.FindVersionResultBean;
import com.welmenix.bocaf.source.net.BOCNetLib;
import com.welmenix.bocaf.source.utils.FileUtils;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.UpdateAppUtils;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台下载新版本apk, 下载完成后安装. 由更新对话框的"后台下载"启动, 不带参数:
 * 自己查询版本和下载地址.
 */
public class VersionService extends Service {
	/** 正在后台下载 */
	public static boolean isDownLoading = false;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind, so the service runs only through startService.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!isDownLoading) {
			isDownLoading = true;
			new DownloadThread().start();
		}
		// With START_NOT_STICKY, the system does not restart the service to resume the download if
		// the process is killed.
		return START_NOT_STICKY;
	}

	final class DownloadThread extends Thread implements FileUtils.DialogOption {
		@Override
		public void run() {
			try {
				FindVersionResultBean version = BOCNetLib.getInstance(VersionService.this).findVersion();
				String url = version == null ? null : UpdateAppUtils.getJsonObject(version.getAppurl());
				if (url != null) {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					// Requesting identity encoding keeps the content length passed to
					// write2SDFromInput equal to the bytes actually read.
					conn.setRequestProperty("Accept-Encoding", "identity");
					InputStream is = conn.getInputStream();
					FileUtils fileUtils = new FileUtils();
					fileUtils.setDialogoption(this);
					File file = fileUtils.write2SDFromInput("chuguotong/", url.substring(url.lastIndexOf("/") + 1),
							is, conn.getContentLength());
					if (file != null && file.length() > 0) {
						UpdateAppUtils.installApk(VersionService.this, file);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				isDownLoading = false;
				stopSelf();
			}
		}

		@Override
		public void showData(int wht, int err, String str) {
			Logger.d("后台下载进度=" + err);
		}
	}
}
