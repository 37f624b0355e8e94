/*
 * Shared constants for the app's fragments. Five string labels name the fragments, and five
 * matching button flags can be combined into one mask. There are also two message codes and five
 * small integer codes. Three non-final statics hold a location label, a type label and a Handler,
 * and any class can read or reassign them at run time.
 */
package com.welmenix.bocaf.source.constant;

import android.os.Handler;

public class FragmentConstant {
	public static final String FRAGMENT_FLAG_TRANSACT="办理";
	public static final String FRAGMENT_FLAG_STRATEGY="攻略";

	public static final String FRAGMENT_FLAG_ABROAD="出国";
	public static final String FRAGMENT_FLAG_MESSAGE="资讯";
	public static final String FRAGMENT_FLAG_MINE="我的";
	/**
	 * Each flag is a distinct power of two (1, 2, 4, 8, 16), so a set such as TRANSACT|ABROAD
	 * equals 5 and membership is tested with a bitwise AND.
	 */
	public static final int BTN_FLAG_TRANSACT=1;
	public static final int BTN_FLAG_STRATEGY=1<<1;
	public static final int BTN_FLAG_ABROAD=1<<2;
	public static final int BTN_FLAG_MESSAGE=1<<3;
	public static final int BTN_FLAG_MINE=1<<4;
	public static final int BACKTOUHOUZZ = 1909;
	public static final int SETRESULTTOUHOUZZ = 1910;

	public static final int CGLX = 1;
	public static final int GJSL = 2;
	public static final int WPGZ = 3;
	public static final int LHRS = 4;
	public static final int TZYM = 5;
	/**
	 * These three fields are not final, so they act as global mutable state; mHandler is null
	 * until some code assigns it.
	 */
	public static String FRAGMENT_FLAG_ABROAD_LOCATION="全国";
	public static String FRAGMENT_FLAG_ABROAD_TYPE="";
	public static Handler mHandler = null;
}
