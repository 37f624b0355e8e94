/*
 * Wraps android.util.Log behind the static sIsLogEnabled switch, which is off by default, so d, i
 * and e print nothing until it is set to true; a null message prints as "null".
 */
package com.draneza.gopushlibrary.utils;

import android.util.Log;

/**
 * 推送库日志，GoPushManage.setDebugMode开关
 */
public class Logger {
	public static boolean sIsLogEnabled = false;

	public static void d(String tag, String msg) {
		if (sIsLogEnabled) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void i(String tag, String msg) {
		if (sIsLogEnabled) {
			Log.i(tag, String.valueOf(msg));
		}
	}

	public static void e(String tag, String msg) {
		if (sIsLogEnabled) {
			Log.e(tag, String.valueOf(msg));
		}
	}
}
