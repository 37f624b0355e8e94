/*
 * Runs the app update flow by message code on the thread that created it. Code 0 builds and shows
 * the update dialog. Code 1 moves the download bar and -1 closes the download dialog with an error
 * text. Code 2 closes it and installs the downloaded APK, and 3 reports that the file already
 * exists. These codes match those that ApkDownloadThread and VersionUrlTask send to
 * activity.handler.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Handler;
import android.os.Message;

import com.welmenix.bocaf.source.net.Constants;
import com.welmenix.bocaf.source.utils.UpdateAppUtils;
import com.welmenix.bocaf.source.view.UpdateAlertDialog;

import java.io.File;

/** 更新处理Handler */
class UpdateMessageHandler extends Handler {
	final MainActivity activity;

	UpdateMessageHandler(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// When the handling thread's interrupt flag is set, no code is processed.
		if (!Thread.currentThread().isInterrupted()) {
			switch (msg.what) {
			case 0:
				// 显示升级内容
				if (activity.retVersionResult.getNew_function() != null) {
					activity.newVContent = activity.retVersionResult.getNew_function();
				}
				activity.updateDialog = new UpdateAlertDialog(activity);
				activity.updateDialog.setTitle("更新内容");
				activity.updateDialog.setMessage(activity.newVContent);
				// A need_update of "1" gives a single button. Any other value adds "later". The
				// dialog cannot be cancelled, so only its buttons close it.
				if (activity.retVersionResult.getNeed_update() != null && "1".equals(activity.retVersionResult.getNeed_update())) {
					activity.updateDialog.setPositiveButton("马上更新", new UpdateConfirmListener(this));
				} else {
					activity.updateDialog.setPositiveButton("马上更新", new UpdatePositiveListener(this));
					activity.updateDialog.setNegativeButton("以后再说", new UpdateCancelListener(this));
				}
				activity.updateDialog.setCanceledOnTouchOutside(false);// 点击Dialog外部区域不关闭Dialog
				activity.updateDialog.setCancelable(false);
				activity.updateDialog.show();

				break;
			case -1:
				if (activity.updataAlertdialog != null) {
					activity.updataAlertdialog.dismiss();
				}
				String error = msg.getData().getString("error");
				activity.showShortText(error);

				break;

			case 1:
				// arg1 is read as a percentage, and it is also stored in Constants.loading_process
				// for use elsewhere.
				activity.pb.setProgress(msg.arg1);
				Constants.loading_process = msg.arg1;
				activity.tv.setText("已为您加载了：" + Constants.loading_process + "%");
				break;

			case 2:
				activity.updataAlertdialog.dismiss();
				// The path uses saveURI plus the apkname that VersionUrlTask took from the
				// download URL.
				UpdateAppUtils.installApk(activity, new File(
						activity.saveURI + activity.apkname));
				break;
			case 3:
				activity.showShortText("文件已存在");
				break;
			}
		}
		super.handleMessage(msg);
	}
}
