/*
 * Limits an EditText to a number of UTF-8 bytes: after each change the text is cut to its longest
 * start that fits, put back, and the caret moves to its end.
 */
package com.welmenix.bocaf.source.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;

/**
 * 输入长度限制 in UTF-8 bytes, so a Chinese character counts three (12 * 3 allows 12 of them).
 */
public class EditTextLengthTextWatcher implements TextWatcher {
	private EditText editText;
	private int maxBytes;

	public EditTextLengthTextWatcher(EditText editText, int maxBytes) {
		this.editText = editText;
		this.maxBytes = maxBytes;
	}

	/** Longest start of text that fits into maxBytes. */
	static String cut(String text, int maxBytes) {
		int bytes = 0;
		// Bytes are summed one char at a time, e.g. maxBytes 6 and "ab中文" give 1, 2, 5, then 8, so
		// "ab中" is returned.
		for (int i = 0; i < text.length(); i++) {
			bytes += byteLength(text.substring(i, i + 1));
			if (bytes > maxBytes) {
				return text.substring(0, i);
			}
		}
		return text;
	}

	private static int byteLength(String s) {
		try {
			return s.getBytes("UTF-8").length;
		} catch (UnsupportedEncodingException e) {
			return s.length();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = s.toString();
		String fitted = cut(text, maxBytes);
		if (!fitted.equals(text)) {
			// setText calls afterTextChanged again, but the fitted text passes cut unchanged, so
			// it stops there.
			editText.setText(fitted);
			editText.setSelection(fitted.length());
		}
	}
}
