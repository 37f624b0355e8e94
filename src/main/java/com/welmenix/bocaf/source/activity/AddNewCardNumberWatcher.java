/*
 * Only afterTextChanged does anything; the other two callbacks are empty.
 */
package com.welmenix.bocaf.source.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

/** AddNewCardActivity's card-number watcher: shows edt_cardNo's digits in groups of four. */
class AddNewCardNumberWatcher implements TextWatcher {
	final AddNewCardActivity activity;

	AddNewCardNumberWatcher(AddNewCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String digits = s.toString().replace(" ", "");
		StringBuilder formatted = new StringBuilder();
		for (int i = 0; i < digits.length(); i++) {
			if (i > 0 && i % 4 == 0) {
				formatted.append(' ');
			}
			formatted.append(digits.charAt(i));
		}
		String str = formatted.toString();
		// setText fires afterTextChanged again; on that pass the text is already formatted, so
		// this check stops the recursion.
		if (!str.equals(s.toString())) {
			// The cursor shifts by the change in length. Example: typing a fifth digit turns
			// "12345" (cursor 5) into "1234 5", so the cursor becomes 5 + 6 - 5 = 6; the next line
			// clamps it to 0..length.
			int cursorPosition = activity.edt_cardNo.getSelectionEnd() + str.length() - s.length();
			activity.edt_cardNo.setText(str);
			Selection.setSelection(activity.edt_cardNo.getText(), Math.max(0, Math.min(cursorPosition, str.length())));
		}
	}
}
