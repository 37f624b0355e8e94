/*
 * Dialog button handler that starts VersionService from the help center activity, then dismisses
 * the dialog it was clicked in.
 */
package com.welmenix.bocaf.source.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.welmenix.bocaf.source.service.VersionService;

class StartUpdateServiceListener implements DialogInterface.OnClickListener {
	final MineHelpCenterActivity activity;
	StartUpdateServiceListener(MineHelpCenterActivity activity){
		this.activity =activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity.mActivity, VersionService.class);
		activity.startService(intent);
		dialog.dismiss();
	}
}
