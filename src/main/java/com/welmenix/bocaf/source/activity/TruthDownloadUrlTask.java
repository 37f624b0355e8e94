/*
 * Fetches the real APK link from the version reply's appurl off the main thread. On the main
 * thread it then closes the dialog and, in order, reports failure, installs an APK that is already
 * saved, or posts message 0 to the activity's handler.
 */
package com.welmenix.bocaf.source.activity;

import android.os.AsyncTask;

import com.welmenix.bocaf.source.utils.FileUtils;
import com.welmenix.bocaf.source.utils.UpdateAppUtils;

import java.io.File;

class TruthDownloadUrlTask extends AsyncTask<Void, Void, String> {
	final MineHelpCenterActivity activity;
	TruthDownloadUrlTask(MineHelpCenterActivity activity){
		this.activity =activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		return fetchDownloadUrl();
	}

	@Override
	protected void onPostExecute(String result) {
		onDownloadUrlReceived(result);
	}

	protected String fetchDownloadUrl(Void... unused) {
		return UpdateAppUtils.getJsonObject(activity.retVersionResult.getAppurl());
	}

	protected void onDownloadUrlReceived(String result) {
		if(activity.bocDialog!=null){
			activity.bocDialog.close();
		}
		activity.downloadUrl = result;
		if (activity.downloadUrl == null) {
			activity.showShortText("下载地址获取失败");
		} else {
			// The name is taken after the last "/": ".../app.apk" gives "app.apk". With no slash,
			// lastIndexOf returns -1 and the whole URL is kept.
			activity.apkname = activity.downloadUrl.substring(activity.downloadUrl.lastIndexOf("/") + 1);
			if (FileUtils.isFileExist("chuguotong/" + activity.apkname)) {
				activity.handler.sendEmptyMessage(3);
				UpdateAppUtils.installApk(activity.mActivity, new File(activity.saveURI + activity.apkname));
			} else {
				activity.handler.sendEmptyMessage(0);
			}

		}
	}
}
