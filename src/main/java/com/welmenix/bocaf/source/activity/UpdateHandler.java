/*
 * Turns message codes from the update flow into UI on the handler's looper: 0 builds and shows the
 * update dialog, 1 moves the progress bar, 2 closes the progress dialog and installs the APK, and
 * 3 and -1 show short texts. Nothing is done if the current thread is interrupted.
 */
package com.welmenix.bocaf.source.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.welmenix.bocaf.source.net.Constants;
import com.welmenix.bocaf.source.utils.UpdateAppUtils;

import java.io.File;

class UpdateHandler extends Handler {
	final MineHelpCenterActivity activity;
	UpdateHandler(MineHelpCenterActivity activity){
		this.activity =activity;
	}
	@Override
	public void handleMessage(Message msg) {
		if (!Thread.currentThread().isInterrupted()) {
			switch (msg.what) {
			case 0:
				if (activity.retVersionResult.getNew_function() != null) {
					activity.newVContent = activity.retVersionResult.getNew_function();
				}
				// A need_update of "1" makes the update forced, with no cancel button and back
				// disabled; any other value adds the 以后再说 button.
				if (activity.retVersionResult.getNeed_update() != null
						&& "1".equals(activity.retVersionResult.getNeed_update())) {
					activity.updateDialog = new AlertDialog.Builder(activity.mActivity)
							.setTitle("新版本更新内容").setMessage(activity.newVContent)
							.setPositiveButton("马上更新",
									new UpdateConfirmClickListener(UpdateHandler.this))
							.setCancelable(false)
							.create();
				} else {
					activity.updateDialog = new AlertDialog.Builder(activity.mActivity)
							.setTitle("新版本更新内容")
							.setMessage(activity.newVContent)
							.setPositiveButton("马上更新",
									new UpdateConfirmWithCancelClickListener(UpdateHandler.this))
							.setNegativeButton("以后再说",
									new UpdateCancelClickListener(UpdateHandler.this)).create();
				}

				activity.updateDialog.setCanceledOnTouchOutside(false);
				activity.updateDialog.show();
				break;
			case 1:
				activity.pb.setProgress(msg.arg1);
				// The percent is also stored in the shared Constants.loading_process field, which
				// the text then shows.
				Constants.loading_process = msg.arg1;
				activity.tv.setText("已为您加载了：" + Constants.loading_process + "%");
				break;
			case 2:
				activity.updataAlertdialog.dismiss();
				// 安装
				UpdateAppUtils.installApk(activity.mActivity, new File(activity.saveURI + activity.apkname));
				break;
			case 3:
				activity.showShortText("文件已存在");
				break;
			case -1:
				if (activity.updataAlertdialog != null) {
					activity.updataAlertdialog.dismiss();
				}
				// The error text is read from the message's bundle under the key error.
				String error = msg.getData().getString("error");
				activity.showShortText(error);
				break;
			}
		}
		super.handleMessage(msg);
	}
}
