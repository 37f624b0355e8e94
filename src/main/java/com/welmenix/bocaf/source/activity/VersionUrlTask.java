/*
 * Resolves the APK download URL from the version result's app URL on a background thread. Then, on
 * the UI thread, it closes the waiting dialog and stores the URL. A null URL shows a failure
 * message. Otherwise an existing file posts message 3 and installs at once, and a missing one
 * posts message 0 to show the update dialog.
 */
package com.welmenix.bocaf.source.activity;

import android.os.AsyncTask;

import com.welmenix.bocaf.source.utils.FileUtils;
import com.welmenix.bocaf.source.utils.UpdateAppUtils;

import java.io.File;

class VersionUrlTask extends AsyncTask<Void, Void, String> {
	final MainActivity activity;

	VersionUrlTask(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		return UpdateAppUtils.getJsonObject(activity.retVersionResult.getAppurl());
	}

	@Override
	protected void onPostExecute(String url) {
		if (activity.bocDialog != null) {
			activity.bocDialog.close();
		}
		activity.downloadUrl = url;
		if (activity.downloadUrl == null) {
			activity.showShortText("下载地址获取失败");
		} else {
			// The file name is the text after the last '/'; for example, ".../v2/app.apk" gives
			// "app.apk".
			activity.apkname = activity.downloadUrl.substring(activity.downloadUrl.lastIndexOf("/") + 1);
			if (FileUtils.isFileExist("abroadfinancial/chuguotong/" + activity.apkname)) { // 判断当前文档是否存在
				activity.handler.sendEmptyMessage(3);
				UpdateAppUtils.installApk(activity, new File(activity.saveURI + activity.apkname));
			} else {
				activity.handler.sendEmptyMessage(0);
			}
		}
	}
}
