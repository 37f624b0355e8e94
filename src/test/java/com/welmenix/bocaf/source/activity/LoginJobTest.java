/*
 * Drives sign-in from a login-gated row of 我的 through the secure keyboard, and holds helpers that
 * other tests reuse. openFromMine starts a signed-out Main and returns the sign-in screen. type
 * presses the keyboard's keys, which it finds through reflection. signIn submits and then waits
 * until the screen finishes or a toast appears. draw turns dot indices into touch events on the
 * gesture view. The first sign-in goes through gesture set-up before the gated target opens.
 */
package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import cfca.mobile.sip.SipBox;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.transactionquery.TransactionQueryActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.view.LocusPassWordView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Sign in: from a gated row of 我的, through the secure keyboard, to the target after the gesture set-up. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

	/**
	 * Kept static so that GestureSetJobTest can click a 我的 row on the same Main after openFromMine
	 * built it.
	 */
	static Activity main;

	/** Main → 我的 → a login-gated row: the sign-in screen that the app opens. */
	static LoginOrRegisterActivity openFromMine(int row) throws Exception {
		AppRunner.startServers();
		// signed out, as a new process starts
		IApplication.userid = "";
		IApplication.cookie = "";
		// Clears the static tab and fragment state, so Main builds its tabs as a new process
		// would.
		MineSteps.newProcess();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRunner.run(500);
		// Id 16 is the same value MineSteps passes to onBottomPanelClick to show 我的.
		main.findViewById(16).performClick();
		AppRunner.run(500);
		main.findViewById(row).performClick();
		return (LoginOrRegisterActivity) AppRunner.next();
	}

	/** Types into the secure keyboard's box by its keys. */
	static void type(SipBox box, String text) throws Exception {
		// A touch-up on the box opens its keyboard popup; the keyboard object and its popup are
		// then read from private fields.
		box.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
		Object keyBoard = field(box, "keyBoard");
		View keys = ((PopupWindow) field(keyBoard, "popupWindow")).getContentView();
		// Each character is looked up on the page shown; if it is missing, the other page is
		// opened and the lookup runs once more.
		for (char ch : text.toCharArray()) {
			View key = key(keys, String.valueOf(ch));
			if (key == null) {
				keys.findViewById(107).performClick(); // symbols page holds the digits
				key = key(keys, String.valueOf(ch));
			}
			key.performClick();
			keys.findViewById(120).performClick();
		}
	}

	private static Object field(Object o, String name) throws Exception {
		// Walks up from the runtime class, because the field may be declared in a superclass; only
		// when no class declares it does the method throw.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	/**
	 * Depth-first search for the first view whose class name contains KeyView and whose getText
	 * matches. getText is taken from the superclass when that superclass is named KeyView,
	 * otherwise from the class itself.
	 */
	private static View key(View v, String text) throws Exception {
		if (v.getClass().getSimpleName().contains("KeyView")) {
			Method m = v.getClass().getSuperclass().getSimpleName().equals("KeyView")
					? v.getClass().getSuperclass().getDeclaredMethod("getText") : v.getClass().getDeclaredMethod("getText");
			m.setAccessible(true);
			if (text.equals(m.invoke(v))) {
				return v;
			}
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = key(((ViewGroup) v).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static void signIn(LoginOrRegisterActivity login, String user, String password) throws Exception {
		((EditText) login.findViewById(R.id.editText_loginuser_name)).setText(user);
		type((SipBox) login.findViewById(R.id.editText_loginpassword), password);
		// The toast count before the click lets the wait loop notice a new toast, such as a
		// refusal.
		int toasts = ShadowToast.shownToastCount();
		// a user's second try comes later than the screen's 500 ms double-click guard (wall clock)
		AppRunner.run(600);
		Thread.sleep(600);
		login.findViewById(R.id.btn_login).performClick();
		// Waits at most 100 runs of 200 ms for the screen to finish or a new toast to appear,
		// whichever comes first.
		for (int i = 0; i < 100 && !login.isFinishing() && ShadowToast.shownToastCount() == toasts; i++) {
			AppRunner.run(200);
		}
	}

	/** Draws a gesture through the dots (0-8, row by row). */
	static void draw(LocusPassWordView v, int... dots) {
		// The dots sit in a square 3×3 grid centred in the view; dot d is in column d % 3 and row
		// d / 3. For example, dot 5 is at x0 + 2.5 cells and y0 + 1.5 cells.
		float cell = Math.min(v.getWidth(), v.getHeight()) / 3f;
		float x0 = (v.getWidth() - cell * 3) / 2, y0 = (v.getHeight() - cell * 3) / 2;
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < dots.length; i++) {
			float x = x0 + cell * (dots[i] % 3 + 0.5f), y = y0 + cell * (dots[i] / 3 + 0.5f);
			// The first dot gets a down event and the rest get moves; all events share one time
			// stamp.
			v.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
			if (i == dots.length - 1) {
				// The up event at the last dot ends the gesture; a single dot gives a down and
				// then an up.
				v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
			}
		}
	}

	@Test
	public void aWrongPasswordIsRefusedThenSignInOpensTheGatedTarget() throws Exception {
		LoginOrRegisterActivity login = openFromMine(R.id.rl_query);
		signIn(login, "zhangsan", "wrong999");
		// A refused sign-in leaves the user id empty and the screen open.
		assertEquals("", IApplication.userid);
		assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("用户名或密码错误"));
		assertTrue(!login.isFinishing());

		((SipBox) login.findViewById(R.id.editText_loginpassword)).clearText();
		signIn(login, "zhangsan", "abc12345");
		for (int i = 0; i < 100 && !login.isFinishing(); i++) {
			AppRunner.run(200);
		}
		assertEquals(String.valueOf(ShadowToast.getTextOfLatestToast()), "zhangsan", IApplication.userid);
		assertTrue(IApplication.cookie.startsWith("BOCSESSION="));
		Intent next = AppRunner.nextIntent();
		// The first sign-in opens gesture set-up first; once the gesture is set, the gated target
		// of the row opens.
		assertEquals(MineSetGesturePwdActivity.class.getName(), next.getComponent().getClassName());
		MineSetGesturePwdActivity set = (MineSetGesturePwdActivity) AppRunner.open(next);
		LocusPassWordView lock = (LocusPassWordView) set.findViewById(R.id.lpwv_set_gesture);
		draw(lock, 0, 1, 2, 5, 8);
		draw(lock, 0, 1, 2, 5, 8);
		AppRunner.run(500);
		assertEquals(TransactionQueryActivity.class.getName(), AppRunner.nextIntent().getComponent().getClassName());
	}

	@Test
	public void theSecondUserSignsIn() throws Exception {
		LoginOrRegisterActivity login = openFromMine(R.id.rl_query);
		// The second user's sign-in finishes the screen at once, with no gesture step waited for.
		signIn(login, "lisi01", "lisi2016");
		assertEquals(String.valueOf(ShadowToast.getTextOfLatestToast()), "lisi01", IApplication.userid);
		assertTrue(login.isFinishing());
	}
}
