/*
 * Keeps the SpanNumWidget edit text a whole number no greater than maxNum and copies the result
 * into currentNum after every edit.
 */
package com.welmenix.bocaf.source.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.welmenix.bocaf.source.utils.StringUtil;

class NumberInputWatcher implements TextWatcher {
	private int selectionStart;
	private int selectionEnd;
	final SpanNumWidget widget;

	NumberInputWatcher ( SpanNumWidget widget ){
		this.widget = widget;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}
	@Override
	public void afterTextChanged(Editable s) {
		try {
			// Text that does not parse as an int, such as letters or a value beyond int range, is
			// cleared entirely.
			Integer.valueOf(s.toString());
		} catch (NumberFormatException e) {
			e.printStackTrace();
			s.clear();
		}
		selectionStart = widget.numEditText.getSelectionStart();
		selectionEnd = widget.numEditText.getSelectionEnd();

		// Leading zeros are stripped, so "007" becomes "7" and "0" becomes empty.
		while (s.length() > 0 && s.charAt(0) == '0') {
			s.delete(0, 1);
		}
		if(!StringUtil.isEmpty(s.toString()))
		if (Integer.valueOf(s.toString()) > widget.maxNum) {
			Toast.makeText(widget.context, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
			// Removes the character before the cursor, the one just typed: with maxNum 10, typing
			// 5 after "1" gives "15", and the delete restores "1".
			s.delete(selectionStart - 1, selectionEnd);
		}
		// Empty text gives currentNum 0.
		widget.currentNum = StringUtil.isEmpty(s.toString()) ? 0 : Integer.valueOf(s.toString());
	}
}
