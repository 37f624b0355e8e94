/*
 * Dialog button handler that starts VersionService and then dismisses the dialog. The intent is
 * built from BaseFragment's static activity but started through the fragment's current activity.
 */
package com.welmenix.bocaf.source.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.welmenix.bocaf.source.service.VersionService;

class StartVersionServiceClickListener implements
		android.content.DialogInterface.OnClickListener {
	private final MineFragment fragment;

	StartVersionServiceClickListener(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent startIntent = new Intent(BaseFragment.mActivity, VersionService.class);
		fragment.getActivity().startService(startIntent);
		dialog.dismiss();
	}
}
