package com.welmenix.bocaf.source.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.fragment.BaseFragment;
import com.welmenix.bocaf.source.net.BOCNetLib;
import com.welmenix.bocaf.source.utils.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The steps the 我的 jobs' tests share: sign-in, the 我的 tab, the next screen. */
public final class MineSteps {

	private MineSteps() {
	}

	/** Signs the user in as a saved sign-in does (token for cookie) and returns Main on the 我的 tab. */
	public static MainActivity signedInMine(String user, String password) throws Exception {
		AppRunner.startServers();
		IApplication.cookie = "";
		String token = AppRunner.bank().signIn(user, password);
		// Stored as a saved sign-in would store it.
		SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).setAccessToken(token);
		BOCNetLib.getInstance(RuntimeEnvironment.getApplication()).appLoginData(user, token, "");
		IApplication.userid = user;
		newProcess();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRunner.run(500);
		// Takes every started screen so the tab's own screen is the next one seen.
		while (AppRunner.next() != null) {
			// screens the start opened on its own (guide, ads)
		}
		// 16 is the 我的 tab, as in LoginJobTest.
		main.onBottomPanelClick(16);
		AppRunner.run(1500);
		return main;
	}

	/** A new process: no tab shown, no tab fragments kept (they are static), no user's name fetched. */
	static void newProcess() throws Exception {
		IApplication.username = null;
		MainActivity.currFragTag = "";
		MainActivity.lastFragment = null;
		// Clears each static field of a fragment type; set(null, null) writes a static field.
		for (java.lang.reflect.Field f : BaseFragment.class.getDeclaredFields()) {
			if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && BaseFragment.class.isAssignableFrom(f.getType())) {
				f.setAccessible(true);
				f.set(null, null);
			}
		}
	}

	/** Clicks a row of a screen and returns the screen it opens after its tasks ran. */
	public static Activity open(Activity from, int id) throws Exception {
		from.findViewById(id).performClick();
		Activity screen = AppRunner.next();
		AppRunner.run(2000);
		return screen;
	}

	/** The value of a detail screen's row (R.id.ll_detail) of the given title, or null. */
	public static String detailRow(Activity detail, String title) {
		android.view.ViewGroup rows = (android.view.ViewGroup) detail.findViewById(com.welmenix.bocaf.source.R.id.ll_detail);
		for (int i = 0; i < rows.getChildCount(); i++) {
			android.view.View row = rows.getChildAt(i);
			if (title.equals(((TextView) row.findViewById(com.welmenix.bocaf.source.R.id.tv_left_name)).getText().toString())) {
				return ((TextView) row.findViewById(com.welmenix.bocaf.source.R.id.tv_right_value)).getText().toString();
			}
		}
		// Returns null when no row has that title.
		return null;
	}

	/** Hands the result a finished screen set back to the screen that started it. */
	public static void returnResult(Activity caller, Activity callee) {
		// The result is matched by the intent the callee was started with; Robolectric does not
		// deliver it on its own.
		shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(),
				shadowOf(callee).getResultIntent());
		AppRunner.run(1000);
	}

	static Intent nextIntent() {
		// Peek leaves the intent queued, so repeated calls see the same one.
		return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
	}
}
