package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Intent;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.net.BOCNetLib;

import org.robolectric.RuntimeEnvironment;

/** Steps the foreign jobs' tests share beside ExchangeSteps. */
final class ForeignSteps {

	private ForeignSteps() {
	}

	/** Signed in on the 办理 tab; a fresh process's tab state first (MainActivity keeps it static). */
	static MainActivity transact() throws Exception {
		// These fields are static and would otherwise carry the previous test's tab into this one.
		MainActivity.currFragTag = "";
		MainActivity.lastFragment = null;
		MainActivity.toFragment = null;
		return ExchangeSteps.signedInTransact();
	}

	/** Signed in (token for cookie) and the screen opened as its tile does. */
	static Activity signedInOpen(Class<? extends Activity> screen) throws Exception {
		AppRunner.startServers();
		// Cleared so the token sign-in below sets a fresh cookie, not the last test's.
		IApplication.cookie = "";
		String token = AppRunner.bank().signIn("zhangsan", "abc12345");
		BOCNetLib.getInstance(RuntimeEnvironment.getApplication()).appLoginData("zhangsan", token, "");
		IApplication.userid = "zhangsan";
		Activity a = AppRunner.open(new Intent(RuntimeEnvironment.getApplication(), screen));
		// 3000 ms lets the screen's opening requests finish.
		AppRunner.run(3000);
		return a;
	}
}
