/*
 * Reserves 500 EUR cash at a branch. Currency, branch, time and date are each picked on their own
 * selection screen, and MineSteps.returnResult hands each choice back to the order form. The test
 * then confirms and checks the recorded OofBespeak transaction. DeviceAbsSpinner makes selection
 * callbacks fire as on a device. The static ForeignCurrencyOrderActivity.preBean holds the chosen
 * currency across screens.
 */
package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.QueryOrgInfoBean;
import com.welmenix.bocaf.source.view.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BankState;

/** Reserve foreign cash at a branch from the 办理 tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceAbsSpinner.class)
public class ForeignCurrencyOrderJobTest {

	@Test
	public void reserveUsdAtABranch() throws Exception {
		MainActivity main = ForeignSteps.transact();
		ForeignCurrencyOrderActivity order = (ForeignCurrencyOrderActivity) ExchangeSteps.openTile(main, R.id.tv_yywblc);
		// The reservation name is prefilled from the signed-in user.
		assertEquals("张三", ExchangeSteps.text(order, R.id.et_yuyueren));

		// currency grid: EUR
		order.findViewById(R.id.iv_currency_right_arrow).performClick();
		Activity select = AppRunner.next();
		// Grid position 11 is taken as EUR; the preBean check below confirms the choice.
		shadowOf((AdapterView<?>) select.findViewById(R.id.gridview)).performItemClick(11);
		AppRunner.run(500);
		MineSteps.returnResult(order, select);
		assertEquals("EUR", ForeignCurrencyOrderActivity.preBean.currencyEName);
		ExchangeSteps.type(order, R.id.et_money, "500");

		// branch list near the user, only branches keeping EUR (西单 keeps none)
		order.findViewById(R.id.rl_item1).performClick();
		Activity station = AppRunner.next();
		AppRunner.run(1500);
		ListView rows = ((PullToRefreshListView) station.findViewById(R.id.listView)).getRefreshableView();
		// Skips header and footer rows so only data rows are cast to branch items, and none may be
		// 西单.
		for (int i = rows.getHeaderViewsCount(); i < rows.getAdapter().getCount() - rows.getFooterViewsCount(); i++) {
			assertTrue(!((QueryOrgInfoBean.QueryOrgInfoItemBean) rows.getItemAtPosition(i)).brName.contains("西单"));
		}
		// First data row's branch name, kept to compare with the form and the confirm screen.
		String branch = ((QueryOrgInfoBean.QueryOrgInfoItemBean) rows.getItemAtPosition(rows.getHeaderViewsCount())).brName;
		shadowOf((AdapterView<?>) rows).performItemClick(rows.getHeaderViewsCount());
		MineSteps.returnResult(order, station);
		assertEquals(branch, ExchangeSteps.text(order, R.id.tv_wangdian_name));
		// Choosing a branch sets a default time of 17:00 before any time is picked.
		assertEquals("17:00", ExchangeSteps.text(order, R.id.tv_yy_time));

		// time: the slot the branch offers
		order.findViewById(R.id.ll_item3).performClick();
		Activity times = AppRunner.next();
		shadowOf((AdapterView<?>) times.findViewById(R.id.listView)).performItemClick(0);
		AppRunner.run(500);
		MineSteps.returnResult(order, times);
		// Picking row 0 of the time list fills the form with TypeSelectActivity.times[0].
		assertEquals(TypeSelectActivity.times[0], ExchangeSteps.text(order, R.id.tv_yy_time));

		// date: the third day offered
		order.findViewById(R.id.ll_item2).performClick();
		Activity dates = AppRunner.next();
		// Position 2 is the third date offered.
		shadowOf((AdapterView<?>) dates.findViewById(R.id.listView)).performItemClick(2);
		AppRunner.run(500);
		MineSteps.returnResult(order, dates);

		order.findViewById(R.id.button_next).performClick();
		Activity confirm = AppRunner.next();
		assertEquals(branch, ExchangeSteps.text(confirm, R.id.tv_confirm_station));
		((CheckBox) confirm.findViewById(R.id.cb_currency_confirm)).setChecked(true);
		// With the box ticked, the confirm screen's result goes back to the order form, which
		// submits the reservation.
		MineSteps.returnResult(order, confirm);
		AppRunner.run(2000);
		Activity done = AppRunner.next();
		assertTrue(done instanceof ForeignCurrencySuccessActivity);
		BankState.Tran t = AppRunner.bank().state().trans.get(AppRunner.bank().state().trans.size() - 1);
		assertEquals("OofBespeak", t.type);
		assertEquals("EUR", t.currency);
		// The amount is recorded as the string "500", as typed.
		assertEquals("500", t.amount);
		// The success screen receives the transaction id as agreenum.
		assertEquals(t.id, done.getIntent().getStringExtra("agreenum"));
	}
}
