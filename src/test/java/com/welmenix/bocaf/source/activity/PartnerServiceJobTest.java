/*
 * Checks the partner tile, which first shows an agreement dialog. A tap on the check text before
 * the agreement is ticked opens nothing; ticking it and tapping again opens the web screen. That
 * screen's loaded URL must be the partner flights path, and its page, fetched here over plain HTTP
 * by get, must carry the signed-in user's name.
 */
package com.welmenix.bocaf.source.activity;

import static com.welmenix.bocaf.source.activity.ApplySteps.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/** 办理 → partner tile → agreement dialog ticked → the partner page for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class PartnerServiceJobTest {

	@Test
	public void opensThePartnerPageForTheUser() throws Exception {
		MainActivity main = signedInTransact();
		click(main, R.id.uhouzz_txt);
		Dialog agreement = ShadowDialog.getLatestDialog();
		agreement.findViewById(R.id.check_txt).performClick();
		AppRunner.run(500);
		assertTrue(AppRunner.next() == null); // not ticked: nothing opens
		// Tapping tv_confirmation ticks the agreement; only after it does the tap on check_txt
		// lead to the next screen.
		agreement.findViewById(R.id.tv_confirmation).performClick();
		agreement.findViewById(R.id.check_txt).performClick();
		Activity web = AppRunner.next();
		assertTrue(web instanceof AirTicketServiceActivity);
		// 3000 ms gives the web screen time to build its URL and load it before the shadow is
		// read.
		AppRunner.run(3000);
		String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
		assertTrue(url, url.contains("/partner/uhouzz/flights?params="));
		assertTrue(get(url).contains("张三"));
	}

	/** The page as the WebView would fetch it. */
	private static String get(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		// Copies the stream in 4096-byte chunks until read reports the end.
		for (int n; (n = in.read(b)) > 0; ) {
			out.write(b, 0, n);
		}
		in.close();
		// The whole body is decoded as UTF-8 so that the Chinese name in the page compares
		// correctly.
		return out.toString("UTF-8");
	}
}
