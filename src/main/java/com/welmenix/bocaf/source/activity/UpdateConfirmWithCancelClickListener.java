/*
 * Positive button of the optional update dialog in UpdateHandler; like UpdateConfirmClickListener,
 * it dismisses updateDialog if set and then starts the download.
 */
package com.welmenix.bocaf.source.activity;

import android.content.DialogInterface;

class UpdateConfirmWithCancelClickListener implements
		DialogInterface.OnClickListener {
	final UpdateHandler handler;
	UpdateConfirmWithCancelClickListener(UpdateHandler handler){
		this.handler =handler;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (handler.activity.updateDialog != null) {
			handler.activity.updateDialog.dismiss();
		}
		handler.activity.startDownload();
	}
}
