package com.welmenix.bocaf.source.utils;

/**
 * Logger 日志工具
 */
public class Logger {
	/**
	 * Every method below has an empty body, so nothing is logged, although callers still build the
	 * message strings.
	 */
	private static final String TAG = "Logger";
	
	/**
	 * use Logcat to print out debug message
	 * @param pMethodName  method name you logging 
	 * @param pLog  your log string
	 */
	public static void d(String pMethodName, String pLog) {
	}
	
	public static void d(String pLog) {
	}

	public static void e(String pMethodName, String pLog) {
	}
	
	public static void e(String pLog) {
	}
	
	/**
	 * use Logcat to print out  warning message
	 * @param pMethodName  method name you logging 
	 * @param pLog  your warning log message
	 */
	public static void w(String pMethodName, String pLog) {
	}
}
