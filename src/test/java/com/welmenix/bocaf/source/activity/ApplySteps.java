package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.widget.TextView;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.net.BOCNetLib;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BankState;

/** The steps the apply jobs' tests share: sign-in, the 办理 tab, typing and clicking. */
public final class ApplySteps {

	private ApplySteps() {
	}

	/** Signs zhangsan in as a saved sign-in does (token for cookie) and returns Main on its 办理 tab. */
	public static MainActivity signedInTransact() throws Exception {
		AppRunner.startServers();
		IApplication.cookie = "";
		String token = AppRunner.bank().signIn("zhangsan", "abc12345");
		BOCNetLib.getInstance(RuntimeEnvironment.getApplication()).appLoginData("zhangsan", token, "");
		IApplication.userid = "zhangsan";
		// what the sign-in keeps for a real-name user
		com.welmenix.bocaf.source.utils.SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).setRealName(true);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRunner.run(500);
		while (AppRunner.next() != null) {
			// screens the start opened on its own
		}
		main.onBottomPanelClick(1);
		AppRunner.run(500);
		return main;
	}

	/** Clicks a view and lets the app's tasks finish. */
	public static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		AppRunner.run(2000);
	}

	/** Clicks and opens the screen that the click started (or null). */
	public static Activity go(Activity a, int id) throws Exception {
		click(a, id);
		Activity next = AppRunner.next();
		AppRunner.run(2000);
		return next;
	}

	/** Waits (up to 20 runs) for the next screen that a chain of requests ends in. */
	public static Activity awaitNext() throws Exception {
		Activity next = AppRunner.next();
		for (int i = 0; i < 20 && next == null; i++) {
			AppRunner.run(1000);
			next = AppRunner.next();
		}
		AppRunner.run(1000);
		return next;
	}

	/** Gives the parent the result of the child screen it started for a result. */
	public static void returnTo(Activity parent, Activity child) {
		org.robolectric.shadows.ShadowActivity p = org.robolectric.Shadows.shadowOf(parent);
		org.robolectric.shadows.ShadowActivity.IntentForResult req;
		do {
			req = p.getNextStartedActivityForResult();
		} while (!req.intent.getComponent().getClassName().equals(child.getClass().getName()));
		org.robolectric.shadows.ShadowActivity c = org.robolectric.Shadows.shadowOf(child);
		p.receiveResult(req.intent, c.getResultCode(), c.getResultIntent());
		AppRunner.run(2000);
	}

	/** Opens a picker from the screen, picks its row and hands the choice back. */
	public static void pick(Activity a, int id, int row) throws Exception {
		Activity picker = go(a, id);
		android.widget.ListView list = (android.widget.ListView) picker.findViewById(R.id.listView);
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		AppRunner.run(500);
		returnTo(a, picker);
	}

	/** Types digits on the secure number keyboard of a SipBox. */
	public static void typeDigits(cfca.mobile.sip.SipBox box, String digits) throws Exception {
		long t = android.os.SystemClock.uptimeMillis();
		box.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		box.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
		java.lang.reflect.Field f = cfca.mobile.sip.SipBox.class.getDeclaredField("keyBoard");
		f.setAccessible(true);
		com.lorvatix.mobile.sipkeyboard.SipKeyBoard kb = (com.lorvatix.mobile.sipkeyboard.SipKeyBoard) f.get(box);
		for (char c : digits.toCharArray()) {
			for (Object key : kb.popupWindow.getRandomNumberKeys()) {
				java.lang.reflect.Method label = key.getClass().getDeclaredMethod("getText");
				label.setAccessible(true);
				if (label.invoke(key).equals(String.valueOf(c))) {
					((android.view.View) key).performClick();
				}
			}
		}
	}

	public static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	public static BankState state() {
		return AppRunner.bank().state();
	}

	/** zhangsan's debit card's CNY {balance, available}. */
	public static java.math.BigDecimal[] cny() {
		return state().users.get("zhangsan").cards.get(0).balances.get("CNY");
	}
}
