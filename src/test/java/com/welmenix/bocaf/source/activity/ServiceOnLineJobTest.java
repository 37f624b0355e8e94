/*
 * Opens the online-service screen from the 攻略 tab and checks that its WebView loaded
 * Constants.service_on_line_url. It then requests that URL directly and expects HTTP 200 and a
 * page containing 在线客服.
 */
package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.InfoSteps;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.fragment.BaseFragment;
import com.welmenix.bocaf.source.net.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** 在线客服 from the 攻略 tab opens the service page, which the bank's server serves. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOnLineJobTest {

	@Test
	public void openServicePage() throws Exception {
		InfoSteps.tab(2);
		// The fragment comes from BaseFragment.newInstance by its title, and getView must already
		// be non-null, so the tab is shown first.
		BaseFragment.newInstance("攻略").getView().findViewById(R.id.olservice).performClick();
		Activity service = AppRunner.next();
		assertTrue(service instanceof ServiceOnLineActivity);
		String url = shadowOf((WebView) service.findViewById(R.id.webview)).getLastLoadedUrl();
		assertEquals(Constants.service_on_line_url, url);

		HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, page.getResponseCode());
		InputStream in = page.getInputStream();
		// With the \A delimiter, next() returns the whole stream as one token.
		String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		assertTrue(html, html.contains("在线客服"));
	}
}
