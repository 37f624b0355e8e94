/*
 * Holds the keyboard's version string, its identifier and the labels for the clear, done,
 * uppercase and lowercase keys and the abc and #+= switch labels, as private static fields.
 */
package com.lorvatix.mobile.sipkeyboard;

final class SipKeyboardConstants {
	private static String VERSION = "3.0.0.1";
	/**
	 * 安全键盘标识
	 */
	private static String keyboardId = "vendor_sip";
	/**
	 * 清空
	 */
	private static String labelOne = "清空";

	private static String labelTwo = "完成";

	private static String labelThree = "大写";

	private static String labelFour = "小写";
	/**
	 * abc切换
	 */
	private static String abcLabel = "abc";

	private static String symbolLabel = "#+=";

}
