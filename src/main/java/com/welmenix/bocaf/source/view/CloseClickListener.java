/*
 * Relays a close-button tap to the dialog's listener, reading that field at click time and doing
 * nothing while it is null.
 */
package com.welmenix.bocaf.source.view;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final RokitDialog dialog;

	CloseClickListener(RokitDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if(dialog.listener != null){
			dialog.listener.setOnCloseClickListener();
		}
	}
}
