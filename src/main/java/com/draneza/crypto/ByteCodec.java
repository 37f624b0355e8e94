/*
 * Converts bytes to Base64 text on a single line with no breaks, and decodes Base64 text back to
 * bytes with the default flags.
 */
package com.draneza.crypto;

import android.util.Base64;

/**
 * Base64编码解码（不换行）
 */
public class ByteCodec {

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static byte[] decode(String data) {
		return Base64.decode(data, Base64.DEFAULT);
	}
}
