/*
 * Runs the update flow's UI steps, chosen by msg.what. Code 0 builds and shows the update dialog
 * from the fragment's version result, and 1 shows download progress. Code 2 closes the progress
 * dialog and installs the downloaded file, 3 says the file exists, and -1 shows an error.
 * VersionCheckTask and ApkDownloadThread send codes 0, 2 and 3 to fragment.handler.
 */
package com.welmenix.bocaf.source.fragment;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.welmenix.bocaf.source.net.Constants;
import com.welmenix.bocaf.source.utils.UpdateAppUtils;

import java.io.File;

class UpdateMessageHandler extends Handler {
	/**
	 * Package-visible so that the dialog button listeners can reach the fragment through this
	 * handler.
	 */
	final MineFragment fragment;

	UpdateMessageHandler(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!Thread.currentThread().isInterrupted()) {
			switch (msg.what) {
			case 0:
				// If new_function is null, newVContent keeps whatever value it held before.
				if (fragment.retVersionResult.getNew_function() != null) {
					fragment.newVContent = fragment.retVersionResult
							.getNew_function();
				}

				// need_update "1" gives a dialog with only the update button; any other value,
				// including null, also offers the later button.
				if (fragment.retVersionResult.getNeed_update() != null
						&& "1".equals(fragment.retVersionResult.getNeed_update())) {
					fragment.updateDialog = new AlertDialog.Builder(BaseFragment.mActivity)
							.setTitle("新版本更新内容")
							.setMessage(fragment.newVContent)
							.setPositiveButton("马上更新",
									new UpdateNowClickListener(this)).create();
				} else {
					fragment.updateDialog = new AlertDialog.Builder(BaseFragment.mActivity)
							.setTitle("新版本更新内容")
							.setMessage(fragment.newVContent)
							.setPositiveButton("马上更新",
									new UpdateNowAltClickListener(this))
							.setNegativeButton("以后再说",
									new UpdateLaterClickListener(this)).create();
				}
				fragment.updateDialog.setCanceledOnTouchOutside(false);
				fragment.updateDialog.show();

				break;
			case 1:
				// arg1 is read as a percentage: 45 moves the bar to 45 and shows 已为您加载了：45%.
				fragment.pb.setProgress(msg.arg1);
				Constants.loading_process = msg.arg1;
				fragment.tv.setText("已为您加载了：" + Constants.loading_process
						+ "%");
				break;
			case 2:
				fragment.updataAlertdialog.dismiss();
				// The path is saveURI plus apkname, the same path VersionCheckTask uses to install
				// a file that is already present.
				File file = new File(fragment.saveURI + fragment.apkname);
				UpdateAppUtils.installApk(BaseFragment.mActivity, file);
				try {
					fragment.tv_helpercenter.setText("当前版本是："
							+ fragment.getActivity().getPackageManager()
									.getPackageInfo(
											fragment.getActivity()
													.getPackageName(), 1).versionName);
				} catch (Exception e) {
					// If the package info lookup fails, the version label is cleared instead.
					fragment.tv_helpercenter.setText("");
				}
				break;
			case 3:
				fragment.showShortText("文件已存在");
				break;
			case -1:
				// The null check lets a -1 arrive before any progress dialog exists; the text
				// comes from the data bundle's "error" key.
				if (fragment.updataAlertdialog != null) {
					fragment.updataAlertdialog.dismiss();
				}
				String message = msg.getData().getString("error");
				fragment.showShortText(message);
				break;
			default:
				break;
			}
		}
		super.handleMessage(msg);
	}
}
