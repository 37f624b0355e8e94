/*
 * Forwards every click on the view it is attached to into the activity's completeButtonClicked
 * method, keeping the activity as its only state.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;

class AddAccountDebitCardCompleteListener implements View.OnClickListener {
	final AddAccountDebitCardActivity activity;

	AddAccountDebitCardCompleteListener(AddAccountDebitCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.completeButtonClicked();
	}
}
