package com.welmenix.bocaf.source;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.welmenix.bocaf.source.net.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.time.Duration;

import server.BankServer;
import server.PushServer;

/**
 * The host's part for tests and the start: the stand-in servers on this machine, the main looper
 * and the app's background tasks run on, and the screens that the app starts.
 */
public final class AppRunner {
	private static BankServer bank;
	private static PushServer push;

	private AppRunner() {
	}

	/** Starts the bank stand-in once for the whole run, on the port of the bocaf.server setting. */
	public static synchronized void startServers() throws Exception {
		if (bank == null) {
			bank = new BankServer();
			bank.start(URI.create(Constants.SERVER).getPort());
		}
	}

	/** Starts the push stand-in once, on the manifest's port (18091). */
	public static synchronized void startPush() throws Exception {
		if (push == null) {
			push = new PushServer();
			push.start(18091);
		}
	}

	public static BankServer bank() {
		return bank;
	}

	public static PushServer push() {
		return push;
	}

	/** Runs the main looper for ms of app time, letting background tasks and network answers in. */
	public static void run(long ms) {
		for (long t = 0; t < ms; t += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The intent of the next screen the app started, or null. */
	public static Intent nextIntent() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The next screen the app started, created and shown, or null. */
	public static Activity next() throws ClassNotFoundException {
		Intent intent = nextIntent();
		if (intent == null || intent.getComponent() == null) {
			return null;
		}
		return open(intent);
	}

	@SuppressWarnings("unchecked")
	public static Activity open(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(c, intent).setup().get();
	}
}
