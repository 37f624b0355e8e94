/*
 * Routes ConfigDialog clicks for JieHuiActivity: CONFIG_SUCCESS_CODE starts the confirm step
 * through startConfirmActivity, and any other position only dismisses the dialog.
 */
package com.welmenix.bocaf.source.activity;

import com.welmenix.bocaf.source.view.ConfigDialog;

class JieHuiDialogClickListener implements ConfigDialog.OnDialogClickListener {

	final JieHuiActivity activity;
	final ConfigDialog dialog;

	JieHuiDialogClickListener(JieHuiActivity jieHuiActivity,
			ConfigDialog configDialog) {
		activity = jieHuiActivity;
		dialog = configDialog;
	}

	@Override
	public void onItemClick(int position) {
		if (position == ConfigDialog.CONFIG_SUCCESS_CODE) {
			activity.startConfirmActivity();
		} else {
			dialog.dismiss();
		}
	}
}
