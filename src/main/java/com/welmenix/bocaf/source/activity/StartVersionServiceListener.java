/*
 * Dialog button handler that starts VersionService with an explicit intent from the main activity
 * and then dismisses the dialog. The button index is ignored, so any button bound to it does the
 * same.
 */
package com.welmenix.bocaf.source.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.welmenix.bocaf.source.service.VersionService;

/**
 * 点击后启动版本更新服务
 * 
 */
class StartVersionServiceListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	StartVersionServiceListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent versionServiceIntent = new Intent(activity, VersionService.class);
		activity.startService(versionServiceIntent);
		dialog.dismiss();
	}
}
