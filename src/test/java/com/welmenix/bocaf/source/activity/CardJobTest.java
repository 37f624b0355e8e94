package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.net.Constants;
import com.welmenix.bocaf.source.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** 我的 → 卡管理 → 添加 → the bank's card page binds a card → the list reloads with it. */
@RunWith(RobolectricTestRunner.class)
public class CardJobTest {

	@Test
	public void bindACardOnTheBankPage() throws Exception {
		MainActivity main = MineSteps.signedInMine("lisi01", "lisi2016");
		MineCardListActivity cards = (MineCardListActivity) MineSteps.open(main, R.id.rl_cardManage);
		ListView list = (ListView) cards.findViewById(R.id.listview_addcard);
		int before = list.getAdapter() == null ? 0 : list.getAdapter().getCount();

		AddCardActivity add = (AddCardActivity) MineSteps.open(cards, R.id.btn_addnewcard);
		String url = shadowOf((WebView) add.findViewById(R.id.webview)).getLastLoadedUrl();
		assertTrue(url, url.startsWith(Constants.urlAddNewCard + "lisi01&accesstoken="));
		String page = call(url, null);
		assertTrue(page, page.contains("android.bindCardDone"));

		// what the page's form posts; a wrong phone is refused, the reserved one binds
		String form = "{\"userid\":\"lisi01\",\"accesstoken\":\"" + url.substring(url.indexOf("accesstoken=") + 12)
				+ "\",\"accno\":\"6217850000099999992\",\"alias\":\"旅行卡\",\"mobileno\":\"";
		assertTrue(call(Constants.SERVER + "/addCardBind", form + "13800000000\"}").contains("018502"));
		assertTrue(call(Constants.SERVER + "/addCardBind", form + "13900139000\"}").contains("\"state\":\"5\""));
		((AddCardActivity.AddCardJavascriptInterface) shadowOf((WebView) add.findViewById(R.id.webview))
				.getJavascriptInterface("android")).bindCardDone("5");
		AppRunner.run(500);
		assertTrue(add.isFinishing());
		assertEquals(10001, shadowOf(add).getResultCode());
		assertTrue(SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).getRealName());

		MineSteps.returnResult(cards, add);
		AppRunner.run(2000);
		assertTrue(list.getAdapter().getCount() > before);
	}

	/** Posts JSON (or GETs when body is null) to the bank stand-in and returns the answer. */
	static String call(String url, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		if (body != null) {
			c.setDoOutput(true);
			OutputStream out = c.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
		}
		InputStream in = c.getInputStream();
		Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
		return s.hasNext() ? s.next() : "";
	}
}
