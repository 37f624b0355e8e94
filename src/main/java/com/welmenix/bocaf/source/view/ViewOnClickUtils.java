/*
 * Rejects clicks within 500 ms of the last accepted one, using one static timestamp for all
 * callers. A rejected call does not move the timestamp, so calls at 0, 300 and 600 ms return
 * false, true and false.
 */
package com.welmenix.bocaf.source.view;

/**
 * @ClassName: ViewOnClickUtils
 * @Description: 这个类是防止用户多次快速点击
 * 
 */
public class ViewOnClickUtils {

	
	private static long lastClickTime = 0;

	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
