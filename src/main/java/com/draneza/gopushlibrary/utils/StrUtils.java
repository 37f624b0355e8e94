/*
 * Because trim is used, control characters also count as blank.
 */
package com.draneza.gopushlibrary.utils;

public class StrUtils {

	/** null或只有空白时为空 */
	public static boolean StringIsEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}
}
