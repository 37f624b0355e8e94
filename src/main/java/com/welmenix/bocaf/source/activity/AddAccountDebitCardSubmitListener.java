/*
 * Click listener that forwards every click to the debit card activity's completeButtonClicked, the
 * same handler the complete listener calls.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;

class AddAccountDebitCardSubmitListener implements View.OnClickListener {
	final AddAccountDebitCardActivity activity;

	AddAccountDebitCardSubmitListener(AddAccountDebitCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.completeButtonClicked();
	}
}
