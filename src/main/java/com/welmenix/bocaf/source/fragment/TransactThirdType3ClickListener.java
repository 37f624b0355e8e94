/*
 * Sets the fragment's thirdType to 3 and shows its dialog; like option 2, it runs without checking
 * the user id.
 */
package com.welmenix.bocaf.source.fragment;

import android.view.View;

class TransactThirdType3ClickListener implements View.OnClickListener {
	private final TransactFragment fragment;

	TransactThirdType3ClickListener(TransactFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.thirdType = 3;
		fragment.showDialog(fragment.thirdType);
	}
}
