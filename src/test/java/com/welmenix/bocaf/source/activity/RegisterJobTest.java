/*
 * Registers a new user through the sign-in screen's web page without a browser. The page HTML is
 * fetched, its form action is read by regex and submitted as a GET with fixed fields. The call
 * that the answer's script makes on the android bridge is parsed and replayed on the registered
 * JavascriptInterface. The test then waits for the sign-in screen to finish and expects the new
 * user id, a session cookie, the user in the bank's state and the gesture-password screen next.
 */
package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.IApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The registration page in the sign-in screen's WebView, its `android` bridge → token → cookie. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

	/**
	 * Reads the whole response in 4096-byte chunks and decodes it as UTF-8; it is package-private,
	 * so other tests in this package can call it.
	 */
	static String get(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0; ) {
			out.write(b, 0, n);
		}
		in.close();
		return out.toString("UTF-8");
	}

	@Test
	public void registerOnThePageThenSignedInByTheBridge() throws Exception {
		LoginOrRegisterActivity login = LoginJobTest.openFromMine(R.id.rl_mineInfo);
		login.findViewById(R.id.tv_regist).performClick();
		WebView web = (WebView) login.findViewById(R.id.webview);
		String page = get(shadowOf(web).getLastLoadedUrl());

		// the user fills the form and submits it (the WebView's part)
		Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(page);
		assertTrue(action.find());
		String base = shadowOf(web).getLastLoadedUrl().replaceAll("^(https?://[^/]+).*", "$1");
		String answer = get(base + action.group(1) + "?client_id=bocaf-android&user_id=wangwu2016&cusname="
				+ URLEncoder.encode("王五", "UTF-8") + "&mobileno=13700137000&password=ww123456&confirm=ww123456");
		// the answer's script calls android.getdata(state, token) and android.determine()
		Matcher call = Pattern.compile("android\\.getdata\\('(\\d)','([^']*)'\\)").matcher(answer);
		assertTrue(answer, call.find());
		LoginOrRegisterActivity.RegisterJavascriptInterface bridge =
				(LoginOrRegisterActivity.RegisterJavascriptInterface) shadowOf(web).getJavascriptInterface("android");
		// Calls the bridge in the script's order: first the data, then determine.
		bridge.getdata(call.group(1), call.group(2));
		bridge.determine();
		// Waits up to 100 × 200 ms, 20 s of app time, for the sign-in screen to finish.
		for (int i = 0; i < 100 && !login.isFinishing(); i++) {
			AppRunner.run(200);
		}

		assertEquals("wangwu2016", IApplication.userid);
		assertTrue(IApplication.cookie.startsWith("BOCSESSION="));
		assertTrue(AppRunner.bank().state().users.containsKey("wangwu2016"));
		assertEquals(MineSetGesturePwdActivity.class.getName(), AppRunner.nextIntent().getComponent().getClassName());
	}
}
