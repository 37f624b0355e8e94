/*
 * Formats card number input into groups of four digits separated by spaces while keeping the
 * cursor beside the edit. beforeTextChanged records the old length and space count, onTextChanged
 * copies the new text into buffer and decides whether to format, and afterTextChanged strips the
 * spaces, reinserts them, moves the cursor and writes the text back. The shared fields are only
 * consistent when the callbacks run in that order.
 */
package com.welmenix.bocaf.source.view;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

class CardNumberTextWatcher implements TextWatcher {
	int previousLength;         //编辑框改变前长度
	int currentLength;          //编辑框改变后长度
	boolean needFormat;        // 标记编辑框是否需要进行格式化
	int cursorPosition;        // 光标所在位置
	private StringBuffer buffer;     //思路：先将可能出现的空格去掉，然后计算，再将该加空格的位置加上空格即可。
	// 改变前文本中的空格数
	int spaceCount;
	private char[] chars;  //设置要显示到编辑框的文本
	final EditDepositAccountItemView view;

	CardNumberTextWatcher(EditDepositAccountItemView view){
		this.view = view;
		previousLength = 0;
		currentLength = 0;
		needFormat = false;        // 标记编辑框是否需要进行格式化
		cursorPosition = 0;        // 光标所在位置
		buffer = new StringBuffer();     //思路：先将可能出现的空格去掉，然后计算，再将该加空格的位置加上空格即可。
		// 改变前文本中的空格数
		spaceCount = 0;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		currentLength = s.length();
		buffer.append(s.toString());
		// The setText in afterTextChanged re-enters this method while needFormat is still true, so
		// it turns false and the nested afterTextChanged skips formatting; text of three
		// characters or fewer, or an unchanged length, is also left alone.
		if (currentLength != previousLength && currentLength > 3 && !needFormat) {
			needFormat = true;
		} else {
			needFormat = false;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		previousLength = s.length();
		// Cleared here because onTextChanged appends rather than replaces.
		if (buffer.length() > 0) {
			buffer.delete(0, buffer.length());
		}
		spaceCount = 0;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == ' ') {
				spaceCount++;
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (needFormat) {
			//取TextView光标所在的位置
			cursorPosition = view.inputEditText.getSelectionEnd();
			//首先把空格都去掉。
			int index = 0;
			while (index < buffer.length()) {
				if (buffer.charAt(index) == ' ') {
					buffer.deleteCharAt(index);
				} else {
					index++;
				}
			}
			// Inserting at index 4 shifts later text right, so every fifth index (4, 9, 14, ...)
			// lands after a group of four: "12345678901" becomes "1234 5678 901".
			int indexSpace = 0;
			for (int i = 0; i < buffer.length(); i++) {
				if (i % 5 == 4) {
					buffer.insert(i, ' ');
					indexSpace++;
				}
			}
			// Typing the fifth digit turns "1234" into "12345" with the cursor at 5; one space is
			// added, so the cursor moves to 6, after "1234 5".
			if (indexSpace > spaceCount) {
				//添加字符形成新的空格与原有的空格数量的差值
				cursorPosition = cursorPosition + (indexSpace - spaceCount);
			}
			chars = new char[buffer.length()];
			buffer.getChars(0, buffer.length(), chars, 0);
			String str = buffer.toString();
			if (cursorPosition > str.length()) {
				cursorPosition = str.length();
			} else if (cursorPosition < 0) {
				cursorPosition = 0;
			}
			view.inputEditText.setText(str);
			Editable etable = view.inputEditText.getText();
			Selection.setSelection(etable,
					cursorPosition > etable.length() ? etable.length() : cursorPosition);
			needFormat = false;
		}
	}
}
