package com.welmenix.bocaf.source.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 字母转大写: lower-case letters typed into the field become upper-case.
 */
public class ConvertLetterTextWatcher implements TextWatcher {
	private EditText editText;

	public ConvertLetterTextWatcher(EditText editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * toUpperCase can change the length, so the cursor read before setText is clamped into the new
	 * text.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		String text = s.toString();
		String upper = text.toUpperCase();
		// setText calls back here once more, then the text is already upper-case
		if (!upper.equals(text)) {
			int selection = editText.getSelectionEnd();
			editText.setText(upper);
			editText.setSelection(Math.min(Math.max(selection, 0), upper.length()));
		}
	}
}
