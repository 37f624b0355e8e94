/*
 * Positive button of the update dialog when need_update is not "1". Like UpdateConfirmListener, it
 * dismisses the update dialog if set, then calls startDownload.
 */
package com.welmenix.bocaf.source.activity;

import android.content.DialogInterface;

/**
 * 版本更新对话框
 * 
 */
class UpdatePositiveListener implements DialogInterface.OnClickListener {
	UpdatePositiveListener(UpdateMessageHandler handler) {
		this.handler = handler;
	}

	final UpdateMessageHandler handler;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (handler.activity.updateDialog != null) {
			handler.activity.updateDialog.dismiss();
		}

		handler.activity.startDownload();
	}
}
