package com.welmenix.bocaf.source.utils;

import android.util.Base64;

/**
 * Base64 编码
 */
public class Base64Coder {

	/** Base64 without line breaks. */
	public static char[] encode(byte[] in) {
		// NO_WRAP leaves out the line breaks that Android's default flags insert every 76
		// characters.
		return Base64.encodeToString(in, Base64.NO_WRAP).toCharArray();
	}
}
