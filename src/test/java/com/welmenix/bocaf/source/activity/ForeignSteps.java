package com.welmenix.bocaf.source.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.net.BOCNetLib;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import cfca.mobile.sip.SipBox;

/** Steps the foreign jobs' tests share beside ExchangeSteps. */
final class ForeignSteps {

	private ForeignSteps() {
	}

	/** Signed in on the 办理 tab; a fresh process's tab state first (MainActivity keeps it static). */
	static MainActivity transact() throws Exception {
		MainActivity.currFragTag = "";
		MainActivity.lastFragment = null;
		MainActivity.toFragment = null;
		return ExchangeSteps.signedInTransact();
	}

	/** Signed in (token for cookie) and the screen opened as its tile does. */
	static Activity signedInOpen(Class<? extends Activity> screen) throws Exception {
		AppRunner.startServers();
		IApplication.cookie = "";
		String token = AppRunner.bank().signIn("zhangsan", "abc12345");
		BOCNetLib.getInstance(RuntimeEnvironment.getApplication()).appLoginData("zhangsan", token, "");
		IApplication.userid = "zhangsan";
		Activity a = AppRunner.open(new Intent(RuntimeEnvironment.getApplication(), screen));
		AppRunner.run(3000);
		return a;
	}

	/** Hands the result a finished screen set back to the screen that started it. */
	static void returnResult(Activity caller, Activity callee) {
		shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(),
				shadowOf(callee).getResultIntent());
		AppRunner.run(300);
	}

	/** Types digits on the secure number keyboard of the box. */
	static void typeDigits(SipBox box, String digits) throws Exception {
		box.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
		Field f = SipBox.class.getDeclaredField("keyBoard");
		f.setAccessible(true);
		Object keyBoard = f.get(box);
		View keys = ((PopupWindow) keyBoard.getClass().getField("popupWindow").get(keyBoard)).getContentView();
		for (char ch : digits.toCharArray()) {
			key(keys, String.valueOf(ch)).performClick();
		}
	}

	private static View key(View v, String text) throws Exception {
		for (Class<?> c = v.getClass(); c != null; c = c.getSuperclass()) {
			if (c.getSimpleName().equals("KeyView")) {
				Method m = c.getDeclaredMethod("getText");
				m.setAccessible(true);
				if (text.equals(m.invoke(v))) {
					return v;
				}
			}
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = key(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
