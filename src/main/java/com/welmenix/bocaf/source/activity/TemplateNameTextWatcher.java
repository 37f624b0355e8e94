/*
 * Keeps the template name in HCHKSuccessActivity within mLen display units and switches the action
 * button between update and add. After each edit it trims characters just before the cursor until
 * the width fits. It then compares the result with originalModname.
 */
package com.welmenix.bocaf.source.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class TemplateNameTextWatcher implements TextWatcher {

	final HCHKSuccessActivity activity;

	TemplateNameTextWatcher(HCHKSuccessActivity hCHKSuccessActivity) {
		activity = hCHKSuccessActivity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

		activity.start = activity.edittext_template_name.getSelectionStart();
		activity.end = activity.edittext_template_name.getSelectionEnd();

		// The watcher is detached while it edits, so its own s.delete calls do not re-enter
		// afterTextChanged; it is re-attached afterwards.
		activity.edittext_template_name.removeTextChangedListener(this);

		// Example: mLen 4 and "ab" followed by two non-ASCII characters gives width 6; one
		// character before the cursor is deleted, leaving 4, and the loop stops.
		while (countDisplayLength(s.toString()) > activity.mLen) {
			s.delete(activity.start - 1, activity.end);
			activity.start--;
			activity.end--;
		}

		activity.edittext_template_name.setSelection(activity.end);
		activity.edittext_template_name.addTextChangedListener(this);

		// Update is offered only when a saved name exists and the trimmed text equals it, e.g.
		// saved "Home" with text "Home " gives update.
		if (!TextUtils.isEmpty(activity.originalModname)
				&& activity.originalModname
						.equals(activity.edittext_template_name.getText().toString().trim())) {
			activity.setButtonUpdate();
		} else {
			activity.setButtonAdd();
		}
	}

	// ASCII characters count as 1, all others as 2
	private long countDisplayLength(CharSequence s) {
		long len = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// The bounds exclude 0 and 127, so those two characters also count as 2.
			if ((0 < c) && (c < 127)) {
				len++;
			} else {
				len += 2;
			}
		}
		return len;
	}

}
