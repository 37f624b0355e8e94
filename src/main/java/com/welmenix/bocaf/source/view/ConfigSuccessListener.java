/*
 * Confirm handler for ConfigDialog: it reports CONFIG_SUCCESS_CODE to onDialogClickListener when
 * one is set, then dismisses the dialog in either case.
 */
package com.welmenix.bocaf.source.view;

import android.view.View;

class ConfigSuccessListener implements View.OnClickListener {

	final ConfigDialog configDialog;

	ConfigSuccessListener(ConfigDialog configDialog) {
		this.configDialog = configDialog;
	}

	@Override
	public void onClick(View v) {
		if(configDialog.onDialogClickListener != null){
			configDialog.onDialogClickListener.onItemClick(ConfigDialog.CONFIG_SUCCESS_CODE);
		}
		configDialog.dismiss();
	}
}
