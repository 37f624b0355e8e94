/*
 * Makes a span of text clickable so that tapping it opens the phone dialer prefilled with the
 * number from string_tel_txt. ACTION_DIAL only fills the number in and leaves placing the call to
 * the user.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.welmenix.bocaf.source.R;

class JSPassportFeeDialSpan extends ClickableSpan {
	final JSPassportFeeQueryActivity activity;

	JSPassportFeeDialSpan(JSPassportFeeQueryActivity jSPassportFeeQueryActivity) {
		activity = jSPassportFeeQueryActivity;
	}

	@Override
	public void onClick(View widget) {
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
				+ activity.getString(R.string.string_tel_txt))));
	}
}
