/*
 * Update button of the dialog shown when need_update is "1". It dismisses the update dialog if one
 * is set, then calls startDownload, the same steps as the other update button.
 */
package com.welmenix.bocaf.source.fragment;

import android.content.DialogInterface;

class UpdateNowClickListener implements android.content.DialogInterface.OnClickListener {
	private final UpdateMessageHandler listener;

	UpdateNowClickListener(UpdateMessageHandler listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (listener.fragment.updateDialog != null) {
			listener.fragment.updateDialog.dismiss();
		}
		listener.fragment.startDownload();
	}
}
