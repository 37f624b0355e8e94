/*
 * Only button of the update dialog when need_update is "1". It dismisses the update dialog if set,
 * then starts the download through the activity.
 */
package com.welmenix.bocaf.source.activity;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
	UpdateConfirmListener(UpdateMessageHandler handler) {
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
