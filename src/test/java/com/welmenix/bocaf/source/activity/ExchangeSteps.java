package com.welmenix.bocaf.source.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.fragment.TransactFragment;
import com.welmenix.bocaf.source.net.BOCNetLib;
import com.welmenix.bocaf.source.view.ViewOnClickUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import cfca.mobile.sip.SipBox;
import server.BankState;

/** The steps the exchange jobs' tests share: sign-in, the 办理 tab, typing and reading. */
final class ExchangeSteps {

	private ExchangeSteps() {
	}

	/** Signs zhangsan in as a saved sign-in does (token for cookie) and returns the 办理 tab's screen. */
	static MainActivity signedInTransact() throws Exception {
		AppRunner.startServers();
		// The cookie is cleared so no cookie left by an earlier test in this process is sent.
		IApplication.cookie = "";
		String token = AppRunner.bank().signIn("zhangsan", "abc12345");
		BOCNetLib.getInstance(RuntimeEnvironment.getApplication()).appLoginData("zhangsan", token, "");
		IApplication.userid = "zhangsan";
		// a fresh start: the double-click guard holds no click of an earlier test (whose clock
		// Robolectric restarts)
		Field last = ViewOnClickUtils.class.getDeclaredField("lastClickTime");
		last.setAccessible(true);
		// The field is static, so it is reset through reflection with a null instance.
		last.setLong(null, 0L);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRunner.run(500);
		while (AppRunner.next() != null) {
			// screens the start opened on its own (guide, ads)
		}
		// the 办理 tab's page, made new in this screen's own fragment manager (MainActivity and
		// BaseFragment keep the tab's page in statics, which a test's earlier screen would own)
		main.getSupportFragmentManager().beginTransaction()
				.add(R.id.fragment_content, new TransactFragment(), "transact").commit();
		main.getSupportFragmentManager().executePendingTransactions();
		AppRunner.run(500);
		return main;
	}

	/** Clicks a tile of the 办理 tab and returns the screen it opens, after its load chain. */
	static Activity openTile(MainActivity main, int tileId) throws Exception {
		// This waits up to 50 × 100 ms for the tile, since the tab's page fills in after its own
		// loading. If the tile is still missing, the click below throws NullPointerException.
		for (int i = 0; i < 50 && main.findViewById(tileId) == null; i++) {
			AppRunner.run(100);
		}
		main.findViewById(tileId).performClick();
		Activity screen = AppRunner.next();
		// The 3000 ms let the opened screen's load chain finish before the caller reads it.
		AppRunner.run(3000);
		return screen;
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		// Every click waits 2000 ms so the bank's replies are handled before the next step.
		AppRunner.run(2000);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The next started screen's intent without opening it. */
	static Intent nextIntent() {
		// The intent stays queued, so a later AppRunner.next() still opens that screen.
		return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
	}

	/** Clicks the first view inside the group whose text is the given one. */
	static void pick(Activity a, int groupId, String label) {
		View v = find(a.findViewById(groupId), label);
		if (v == null) {
			throw new AssertionError("no " + label);
		}
		v.performClick();
		AppRunner.run(2000);
	}

	/**
	 * The search is depth-first in child order, and the first TextView with exactly this text
	 * wins. It returns null when none matches.
	 */
	private static View find(View v, String label) {
		if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), label);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	/** Types the SMS code the bank sent on the secure keyboard of the code screen and confirms. */
	static void typeSmsCode(Activity a, String code) throws Exception {
		ApplySteps.typeDigits((SipBox) a.findViewById(R.id.editText_vercode), code);
		click(a, R.id.button_confirm);
	}

	static String smsCode() {
		// This is the last code the bank stored for the test user. It is null before any was sent.
		return AppRunner.bank().state().smsCodes.get("zhangsan");
	}

	static BankState.Card card(String lmtamt) throws Exception {
		// The servers start first so the bank state can be read before any screen opens.
		AppRunner.startServers();
		BankState s = AppRunner.bank().state();
		return s.findCard(s.users.get("zhangsan"), lmtamt, null);
	}

	static boolean shown(Activity a, int id) {
		// Only VISIBLE counts; INVISIBLE and GONE both give false.
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}
}
