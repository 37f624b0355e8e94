/*
 * Pays a Jiangsu passport fee from the 办理 tab. The flow goes from the notice query to the
 * bank-site picker, then to the commit screen with card and amount, then to the SMS code, and ends
 * on the paid page. It also checks that a query without a site is refused with a toast. At the
 * bank, the paid amount leaves CNY, the first fee bill is marked paid and a Jiangsu transaction is
 * recorded.
 */
package com.welmenix.bocaf.source.activity;

import static com.welmenix.bocaf.source.activity.ApplySteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import cfca.mobile.sip.SipBox;

/** 办理 → 江苏护照缴费: notice query (site 南京) → card and balance → SMS code → paid. */
@RunWith(RobolectricTestRunner.class)
public class JSPassportFeeJobTest {

	@Test
	public void paysThePassportFee() throws Exception {
		MainActivity main = signedInTransact();
		Activity query = go(main, R.id.tv_jspassport);
		assertTrue(query instanceof JSPassportFeeQueryActivity);
		type(query, R.id.et_fee_notifi_no, "320100201600001");
		type(query, R.id.et_fee_trans_no, "JS8801");
		click(query, R.id.btn_query);
		// The query is sent before any site is chosen, so it is refused and no screen opens.
		assertEquals("请选择银行网点！", ShadowToast.getTextOfLatestToast());
		Activity site = go(query, R.id.rl_select_site);
		GridView grid = (GridView) site.findViewById(R.id.gv_select_city);
		// GridView.performItemClick needs the item's view, so position 0's view is taken from the
		// adapter to fire the click listener.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		AppRunner.run(500);
		// The site screen's result is handed back by hand so that the query screen shows the
		// chosen city.
		returnTo(query, site);
		assertEquals("南京", text(query, R.id.tv_hint));
		Activity commit = go(query, R.id.btn_query);
		// The latest toast is the failure message, so an error reply from the bank shows in the
		// report.
		assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), commit instanceof JSPassportFeeCommitActivity);
		AppRunner.run(2000);
		assertEquals("200.00", text(commit, R.id.tv_amount));
		// The CNY balance is read after the commit screen has loaded but before anything is paid.
		BigDecimal before = cny()[1];
		Activity verify = go(commit, R.id.btn_commit);
		assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), verify instanceof JSPFVerCodeActivity);
		click(verify, R.id.btn_get);
		typeDigits((SipBox) verify.findViewById(R.id.et_trans_code), state().smsCodes.get("zhangsan"));
		Activity done = go(verify, R.id.btn_ver);
		assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), done instanceof JSPassportFeeSuccessActivity);
		// equals is scale-sensitive, so the difference must carry two decimals, as in 200.00.
		assertEquals(new BigDecimal("200.00"), before.subtract(cny()[1]));
		assertTrue(state().feeBills.get(0).paid);
		assertEquals("Jiangsu", state().trans.get(state().trans.size() - 1).type);
	}
}
