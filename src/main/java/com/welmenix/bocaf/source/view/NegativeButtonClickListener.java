/*
 * Cancel-button handler for UpdateAlertDialog. With no listener it just dismisses the dialog;
 * otherwise it calls the listener with the dialog and the value 1, and dismissing is left to that
 * listener.
 */
package com.welmenix.bocaf.source.view;

import android.content.DialogInterface;
import android.view.View;

class NegativeButtonClickListener implements View.OnClickListener {

	final UpdateAlertDialog dialog;

	final DialogInterface.OnClickListener clickListener;

	NegativeButtonClickListener(UpdateAlertDialog updateAlertDialog, DialogInterface.OnClickListener listener) {
		this.dialog = updateAlertDialog;
		this.clickListener = listener;
	}

	@Override
	public void onClick(View v) {
		if(clickListener == null){
			dialog.dismiss();
		} else {
			clickListener.onClick(dialog, 1);
		}
	}

}
