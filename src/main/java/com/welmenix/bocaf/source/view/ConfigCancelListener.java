/*
 * Cancel handler for ConfigDialog: it reports CONFIG_CANCLE_CODE to onDialogClickListener when one
 * is set, then dismisses the dialog in either case.
 */
package com.welmenix.bocaf.source.view;

import android.view.View;

class ConfigCancelListener implements View.OnClickListener {

	final ConfigDialog configDialog;

	ConfigCancelListener(ConfigDialog configDialog) {
		this.configDialog = configDialog;
	}

	@Override
	public void onClick(View v) {
		if(configDialog.onDialogClickListener != null){
			configDialog.onDialogClickListener.onItemClick(ConfigDialog.CONFIG_CANCLE_CODE);
		}
		configDialog.dismiss();
	}
}
