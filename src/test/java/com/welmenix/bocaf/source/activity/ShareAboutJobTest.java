/*
 * Opens the share screen and checks that its text ends with the download link. It sends the text
 * by SMS and cancels, expecting the 取消分享 toast, then sends it through the chooser and checks that
 * the send intent carries the same text. It fetches the download page to find the 1.0 APK path,
 * then opens the about screen and checks its version label.
 */
package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/** 我的 → 分享 (by SMS or another app; the link opens the download page) and 我的 → 关于. */
@RunWith(RobolectricTestRunner.class)
public class ShareAboutJobTest {

	@Test
	public void shareTheAppAndAbout() throws Exception {
		MainActivity main = MineSteps.signedInMine("lisi01", "lisi2016");
		MineShareActivity share = (MineShareActivity) MineSteps.open(main, R.id.rl_share);
		String text = ((TextView) share.findViewById(R.id.tv_share_content)).getText().toString();
		assertTrue(text.endsWith(MineShareActivity.DOWNLOAD_URL));

		share.findViewById(R.id.btn_share_sms).performClick();
		// The SMS intent is started for a result, so a cancel can be replayed to it.
		Intent sms = shadowOf(share).getNextStartedActivityForResult().intent;
		assertEquals("smsto:", sms.getDataString());
		assertEquals(text, sms.getStringExtra("sms_body"));
		// RESULT_CANCELED with no data is the case that shows the cancel toast.
		shadowOf(share).receiveResult(sms, Activity.RESULT_CANCELED, null);
		assertEquals("取消分享", ShadowToast.getTextOfLatestToast());

		share.findViewById(R.id.btn_share_more).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivityForResult().intent;
		// The chooser wraps the real send intent under EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
		// the friend opens the link: the download page offers the current version
		InputStream page = new URL(MineShareActivity.DOWNLOAD_URL).openStream();
		// With the \A delimiter, the scanner returns the whole page at once.
		assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("/apk/bocaf-1.0.apk"));
		page.close();

		MineAboutUsActivity about = (MineAboutUsActivity) MineSteps.open(main, R.id.rl_aboutus);
		assertEquals("出国金融 V1.0", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
	}
}
