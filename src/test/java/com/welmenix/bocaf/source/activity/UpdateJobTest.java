/*
 * Covers the update path. With the bank's version at 1.1, the main screen shows an update dialog;
 * confirming and choosing the background download starts VersionService, which the test runs by
 * hand. The resulting install intent must point at bocaf-1.1.apk, whose bytes must equal the
 * served file. The help centre of 我的 then reports that the file is already there and offers the
 * install again. With the server back at 1.0, it reports the current version as newest.
 */
package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.net.Constants;
import com.welmenix.bocaf.source.service.VersionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The start's version check, the update dialog, the download (also in the background) and the install intent. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobTest {

	/** Runs the app until it asks to install an APK; that intent. */
	static Intent awaitInstall() {
		// Polls up to 200 × 100 ms, 20 s of app time, discarding started activities whose action
		// is not ACTION_VIEW, and returns null when time runs out.
		for (int i = 0; i < 200; i++) {
			AppRunner.run(100);
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
				return next;
			}
		}
		return null;
	}

	/** Runs the app until it has shown this many toasts. */
	static void toast(int count) {
		// Polls up to 100 × 200 ms, 20 s of app time, and returns quietly on timeout, leaving the
		// caller's assertion to fail.
		for (int i = 0; i < 100 && ShadowToast.shownToastCount() < count; i++) {
			AppRunner.run(200);
		}
	}

	@Test
	public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
		AppRunner.startServers();
		// Set before the main screen is built, so its version check sees 1.1, newer than the 1.0
		// the app reports later in this test.
		AppRunner.bank().state().version = "1.1";
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// updateDialog stays null until the version check answers.
		for (int i = 0; i < 100 && main.updateDialog == null; i++) {
			AppRunner.run(200);
		}
		assertTrue(main.updateDialog.isShowing());
		main.updateDialog.findViewById(R.id.btn_confirm).performClick();
		AppRunner.run(200);
		main.updataAlertdialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // 后台下载
		AppRunner.run(200);
		// The service is only recorded as started, so the next line builds it and runs it.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(VersionService.class.getName(), service.getComponent().getClassName());
		// startCommand with flags 0 and start id 1 drives the download.
		Robolectric.buildService(VersionService.class, service).create().startCommand(0, 1);

		Intent install = awaitInstall();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// Only the file name is checked; the directory is left to the app.
		File apk = new File(install.getData().getPath());
		assertEquals("bocaf-1.1.apk", apk.getName());
		InputStream in = new URL(Constants.SERVER + "/apk/bocaf-1.1.apk").openStream();
		ByteArrayOutputStream served = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0; ) {
			served.write(b, 0, n);
		}
		in.close();
		// The downloaded file must match a fresh fetch of the same URL byte for byte.
		assertArrayEquals(served.toByteArray(), Files.readAllBytes(apk.toPath()));

		// the help centre of 我的 finds the file already there
		main.findViewById(16).performClick();
		AppRunner.run(500);
		// Counting toasts first lets toast wait for the one this click makes rather than an
		// earlier one.
		int before = ShadowToast.shownToastCount();
		main.findViewById(R.id.rl_helpcenter).performClick();
		toast(before + 1);
		assertEquals("文件已存在", ShadowToast.getTextOfLatestToast());
		// The file already there is offered for install again.
		assertTrue(awaitInstall() != null);

		// with no newer version on the server
		AppRunner.bank().state().version = "1.0";
		int shown = ShadowToast.shownToastCount();
		main.findViewById(R.id.rl_helpcenter).performClick();
		toast(shown + 1);
		assertEquals("当前已经是最新版本！", ShadowToast.getTextOfLatestToast());
	}
}
