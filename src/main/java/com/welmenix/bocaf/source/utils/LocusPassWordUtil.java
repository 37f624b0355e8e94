/*
 * Keeps the gesture password, login identifiers and lock-screen state in one private
 * SharedPreferences file, "GusturePassword". The password, userid, mark and cookie are stored
 * Base64-encoded through getEncode and getDecode. An "isOld" flag marks a stored password as plain
 * text, and getPassword converts it on first read. setUserData and getUserData copy IApplication's
 * static userid, mark and cookie to and from the file. Every write uses commit, which saves
 * synchronously.
 */
package com.welmenix.bocaf.source.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.welmenix.bocaf.source.app.IApplication;

import java.util.Date;

public class LocusPassWordUtil {

	/**
	 * While isOld is true, which is also the default when the key is absent, the stored value is
	 * treated as plain text. It is returned as is, rewritten in encoded form, and the flag is
	 * cleared. Later calls decode. Example: a stored "1235" with no isOld key returns "1235" and
	 * leaves its Base64 form behind.
	 */
	public static String getPassword(Context mContext) {
		SharedPreferences msharead = mContext.getSharedPreferences("GusturePassword", Context.MODE_PRIVATE);

		String encodePass = "";
        if (msharead.getBoolean("isOld", true)) {
        	encodePass = msharead.getString("password", "");
			SharedPreferences.Editor editor = msharead.edit();
			editor.putString("password", getEncode(encodePass));
			editor.putBoolean("isOld", false);
			editor.commit();
        } else {
        	  encodePass = msharead.getString("password", "");
        	  encodePass = getDecode(encodePass);
        }
		
		Logger.d("getPassword");
		return encodePass;
	}

	public static Boolean getPasswordStatus(Context mContext) {		
		SharedPreferences msharead = mContext.getSharedPreferences("GusturePassword", Context.MODE_PRIVATE);			
		// Set only through resetPassWord's clear argument and resetPasswordStatus; false when
		// never written.
		Boolean clearStatus =msharead.getBoolean("cleared", false);
		
		Logger.d("getPasswordStatus =- " + clearStatus);
		return clearStatus;
	}
	
	public static void resetPasswordStatus(Context mContext) {
		SharedPreferences mSharedPreferences = mContext.getSharedPreferences("GusturePassword", Context.MODE_PRIVATE);
		mSharedPreferences.edit().putBoolean("cleared",false).commit();
	}
	
	public static void resetPassWord(Context mContext, String resetpassword,boolean clear) {
		Logger.d("resetPassword");

		SharedPreferences msharead = mContext.getSharedPreferences("GusturePassword", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = msharead.edit();
		// isOld is set to false at the same time, so getPassword will decode this value. An empty
		// password is stored as "".
		editor.putString("password", getEncode(resetpassword));
		editor.putBoolean("isOld", false);
		editor.putBoolean("cleared",clear);
		editor.commit();
	}

	public static void clearPassWork(Context mContext) {
		// Stores an empty password and sets the cleared flag to false.
		resetPassWord(mContext, "",false);
	}

	public static void clearUserData(Context mContext) {
		IApplication.userid = "";
		IApplication.cookie = "";
		IApplication.mark ="";
		// The static fields are blanked first, so the call below stores empty strings.
		setUserData(mContext);
	}
	
	public static void setUserData(Context mContext) {
		// Reads IApplication's current static values, so they must be assigned before this call.
		String code_userid = getEncode(IApplication.userid);
		String code_mark = getEncode(IApplication.mark);
		String code_cookie = getEncode(IApplication.cookie);
	

		SharedPreferences msharead = mContext.getSharedPreferences("GusturePassword", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = msharead.edit();
		editor.putString("userid", code_userid);
		editor.putString("mark", code_mark);
		editor.putString("cookie", code_cookie);
		editor.commit();
	}

	private static String getEncode(String val) {

		// null or empty input gives "", so getDecode later returns "" instead of failing.
		return TextUtils.isEmpty(val) ? "" : new String(Base64.encode(val.getBytes(), Base64.DEFAULT));

	}

	public static void getUserData(Context mContext) {
		SharedPreferences msharead = mContext.getSharedPreferences("GusturePassword", Context.MODE_PRIVATE);

		// Overwrites the static fields; a missing key decodes to "".
		IApplication.userid = getDecode(msharead.getString("userid", ""));
		IApplication.mark =getDecode(msharead.getString("mark", ""));
		IApplication.cookie = getDecode(msharead.getString("cookie", ""));
	}

	private static String getDecode(String val) {

		return TextUtils.isEmpty(val) ? "" : new String(Base64.decode(val.getBytes(), Base64.DEFAULT));


	}

	/**
	 * 密码连续错误次数
	 */
	public static void setErrorTime(Context mContext, int num) {
		SharedPreferences sp = mContext.getSharedPreferences("GusturePassword", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		// Only stores the count given; the caller does the counting and resets.
		edit.putInt("errorTime", num);
		edit.commit();
	}

	public static int getErrorTime(Context mContext) {
		SharedPreferences msharead = mContext.getSharedPreferences("GusturePassword", Context.MODE_PRIVATE);
		return msharead.getInt("errorTime", 0);

	}

	/**
	 * 设置应用退出到后台时的时间
	 */
	public static void setBackTime(Context mContext){
		SharedPreferences msharead = mContext.getSharedPreferences("GusturePassword", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = msharead.edit();
		editor.putLong("lastTime", new Date().getTime());
		editor.commit();
	}

	public static long getBackTime(Context mContext){
		SharedPreferences msharead = mContext.getSharedPreferences("GusturePassword", Context.MODE_PRIVATE);
		// With no stored time the default is the current time, so a caller measuring elapsed time
		// sees about zero.
		return msharead.getLong("lastTime", new Date().getTime());
	}

	/**
	 * 设置是否成功认证
	 */
	public static void setAuthState(Context context, String state) {
		SharedPreferences sp = context.getSharedPreferences("GusturePassword", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		// null or empty state is stored as "0".
		edit.putString("authState", StringUtil.isNullOrEmpty(state) ? "0" : state);
		edit.commit();
	}

	/**
	 * 获取是否成功认证
	 */
	public static boolean getAuthState(Context context) {
		SharedPreferences sp = context.getSharedPreferences("GusturePassword", Context.MODE_PRIVATE);
		String state = sp.getString("authState", "0");

		// Only the exact string "1" counts as authenticated; a missing key gives "0".
		return state.equals("1");
	}

}
