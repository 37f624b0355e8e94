/*
 * Resolves the package download URL in the background from the version result's app URL. Back on
 * the UI thread, it closes the fragment's bocDialog and stores the URL and file name on the
 * fragment. It then either installs a file already on storage or sends message 0 so the handler
 * shows the update dialog.
 */
package com.welmenix.bocaf.source.fragment;

import android.os.AsyncTask;

import com.welmenix.bocaf.source.utils.FileUtils;
import com.welmenix.bocaf.source.utils.UpdateAppUtils;

import java.io.File;

class VersionCheckTask extends AsyncTask<Void, Void, String> {
	private final MineFragment fragment;

	VersionCheckTask(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected String doInBackground(Void... params) {
		return fetchDownloadUrl(params);
	}

	@Override
	protected void onPostExecute(String downloadUrl) {
		onDownloadUrlFetched(downloadUrl);
	}

	protected String fetchDownloadUrl(Void... params) {
		return UpdateAppUtils.getJsonObject(fragment.retVersionResult
				.getAppurl());
	}

	protected void onDownloadUrlFetched(String downloadUrl) {
		// 关闭窗口
		if (fragment.bocDialog != null) {
			fragment.bocDialog.close();
		}
		fragment.downloadUrl = downloadUrl;
		// A null result from UpdateAppUtils.getJsonObject ends the flow with a failure toast.
		if (fragment.downloadUrl == null) {
			fragment.showShortText("下载地址获取失败");
		} else {
			// The name is the text after the last slash, so a URL ending in /dir/app.apk gives
			// app.apk; with no slash, lastIndexOf returns -1 and the whole URL is kept.
			fragment.apkname = fragment.downloadUrl
					.substring(fragment.downloadUrl.lastIndexOf("/") + 1);
			// For an existing file, message 3 reports it and the install starts at once from
			// saveURI plus the name, skipping the download.
			if (FileUtils.isFileExist("abroadfinancial/chuguotong/" + fragment.apkname)) {
				fragment.handler.sendEmptyMessage(3);
				File file = new File(fragment.saveURI + fragment.apkname);
				UpdateAppUtils.installApk(BaseFragment.mActivity, file);
			} else {
				fragment.handler.sendEmptyMessage(0);
			}
		}

	}

}
