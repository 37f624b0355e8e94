/*
 * Sets the fragment's thirdType to 2 and shows its dialog; unlike options 1 and 6, no user id
 * check is made.
 */
package com.welmenix.bocaf.source.fragment;

import android.view.View;

class TransactThirdType2ClickListener implements View.OnClickListener {
	private final TransactFragment fragment;

	TransactThirdType2ClickListener(TransactFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.thirdType = 2;
		fragment.showDialog(fragment.thirdType);
	}
}
