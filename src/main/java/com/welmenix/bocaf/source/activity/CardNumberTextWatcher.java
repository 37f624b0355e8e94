/*
 * Formats a card number field into groups of four digits separated by spaces as the user types.
 * beforeTextChanged records the old length and counts the existing spaces. onTextChanged copies
 * the new text into digitBuffer and decides whether formatting is needed. afterTextChanged strips
 * the spaces, reinserts them, writes the text back and restores the cursor. The needsFormat flag
 * also keeps the setText call inside afterTextChanged from starting a second formatting pass.
 */
package com.welmenix.bocaf.source.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

class CardNumberTextWatcher implements TextWatcher {
	private char[] formattedChars;
	final LoginOrRegisterActivity activity;
	int previousLength ;  // 记录文本尺寸
	int currentLength;  // 记录文本尺寸
	boolean needsFormat;  // 文本是否需要格式化
	int cursorPosition;  // 光标位置
	private StringBuffer digitBuffer ;  // 当前文本内容
	int spaceCount;  // 用来保存空格数目

	CardNumberTextWatcher(LoginOrRegisterActivity activity) {
		this.activity = activity;
		previousLength = 0;
		currentLength = 0;
		needsFormat = false;
		cursorPosition = 0;
		digitBuffer = new StringBuffer();
		spaceCount = 0;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		currentLength = s.length();
		digitBuffer.append(s.toString());

		// Formatting runs only when the length changed and is over three characters. During the
		// nested call from setText the flag is still true, so this branch resets it instead.
		if (currentLength != previousLength && currentLength > 3 && !needsFormat) {
			needsFormat = true;
		} else {
			needsFormat = false;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		previousLength = s.length();

		if (digitBuffer.length() > 0) {
			digitBuffer.delete(0, digitBuffer.length());
		}
		// 重新计算spaceCount的数目
		spaceCount = 0;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == ' ') {
				spaceCount++;
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (needsFormat) {
			cursorPosition = activity.cardnumber_edt.getSelectionEnd(); // 表示光标的位置
			// 使用时先清除空格
			int index = 0;
			while (index < digitBuffer.length()) {
				if (digitBuffer.charAt(index) == ' ') {
					digitBuffer.deleteCharAt(index);
					continue;
				}
				index++;
			}
			int length = 0;
			for (int i = 0; i < digitBuffer.length(); i++) {
				// The positions 4, 9, 14 and 19 allow for the spaces already inserted. For
				// example, "1234567812345678" becomes "1234 5678 1234 5678". The loop bound uses
				// the growing buffer length.
				if (i == 4 || i == 9 || i == 14 || i == 19) {
					digitBuffer.insert(i, ' ');
					length++;
				}
			}
			// The cursor moves right by the number of spaces added. For example, typing a fifth
			// digit into "1234" puts the cursor at 5, and formatting to "1234 5" moves it to 6.
			if (length > spaceCount) {
				cursorPosition = cursorPosition + (length - spaceCount);
			}

			formattedChars = new char[digitBuffer.length()];
			digitBuffer.getChars(0, digitBuffer.length(), formattedChars, 0);
			String str = digitBuffer.toString();
			// The cursor is clamped to the text bounds so that setSelection gets a valid index.
			if (cursorPosition > str.length()) {
				cursorPosition = str.length();
			} else if (cursorPosition < 0) {
				cursorPosition = 0;
			}

			activity.cardnumber_edt.setText(str);
			Editable etable = activity.cardnumber_edt.getText();
			Selection.setSelection(etable, cursorPosition);
			needsFormat = false;
		}
	}
}
