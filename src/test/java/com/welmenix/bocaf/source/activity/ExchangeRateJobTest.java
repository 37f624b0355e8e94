package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rate board and calculator from the 办理 tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceAbsSpinner.class)
public class ExchangeRateJobTest {

	/** Types an amount as the user does (touch, text, keyboard closing = layout pass). */
	private static void typeAmount(ForeignExchangeCaculateActivity calc, int id, String amount) {
		// This sets isBuy as touching the field would: true for the CNY field, false for the
		// foreign one.
		calc.isBuy = id == R.id.et_cyje;
		ExchangeSteps.type(calc, id, amount);
		// The result is computed on a global-layout pass, as when the keyboard closes, so one is
		// dispatched by hand.
		calc.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
		AppRunner.run(200);
	}

	@Test
	public void calculatePickCurrencyAndBoard() throws Exception {
		MainActivity main = ForeignSteps.transact();
		ForeignExchangeCaculateActivity calc = (ForeignExchangeCaculateActivity) ExchangeSteps.openTile(main, R.id.tv_whpjcx);
		// 100 CNY buys USD at the cash sale rate 689.12 per 100
		typeAmount(calc, R.id.et_cyje, "100");
		// 100 × 100 / 689.12 = 14.511…, shown as 14.52, so the foreign amount is rounded up at the
		// cent.
		assertEquals("14.52", ExchangeSteps.text(calc, R.id.et_dhje));
		// 100 USD cash sells at the board's 现钞买入价, bbuyrt (680.63)
		typeAmount(calc, R.id.et_dhje, "100");
		// 100 × 680.63 / 100 = 680.63.
		assertEquals("680.63", ExchangeSteps.text(calc, R.id.et_cyje));

		// pick EUR in the currency grid
		calc.findViewById(R.id.ll_et_parent).performClick();
		Activity bills = AppRunner.next();
		GridView grid = (GridView) bills.findViewById(R.id.gv_bill);
		int eur = -1;
		// The loop keeps the last EUR index. It stays -1 if EUR is missing, and then the click
		// fails.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			eur = "EUR".equals(((BillExchangeActivity) bills).list.get(i).getCrrncy()) ? i : eur;
		}
		shadowOf((AdapterView<?>) grid).performItemClick(eur);
		MineSteps.returnResult(calc, bills);
		// The label is the Chinese name, a newline, then the code.
		assertEquals("欧元\nEUR", ExchangeSteps.text(calc, R.id.target_bill));
		typeAmount(calc, R.id.et_dhje, "100");
		assertEquals("725.10", ExchangeSteps.text(calc, R.id.et_cyje));

		// yen: bought yen are whole (1000 CNY at 6.0937), yen sold give CNY with cents (at 5.8630)
		calc.findViewById(R.id.ll_et_parent).performClick();
		bills = AppRunner.next();
		grid = (GridView) bills.findViewById(R.id.gv_bill);
		int jpyBill = -1;
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			jpyBill = "JPY".equals(((BillExchangeActivity) bills).list.get(i).getCrrncy()) ? i : jpyBill;
		}
		shadowOf((AdapterView<?>) grid).performItemClick(jpyBill);
		MineSteps.returnResult(calc, bills);
		typeAmount(calc, R.id.et_cyje, "1000");
		// 1000 / 6.0937 × 100 = 16410.4…, shown as whole yen with a group separator.
		assertEquals("16,410", ExchangeSteps.text(calc, R.id.et_dhje));
		typeAmount(calc, R.id.et_dhje, "1000");
		// 1000 × 5.8630 / 100 = 58.63.
		assertEquals("58.63", ExchangeSteps.text(calc, R.id.et_cyje));

		// the rate board; a row opens that currency's rates
		calc.findViewById(R.id.imageView_gotoList).performClick();
		Activity board = AppRunner.next();
		// This waits for the board's rates to load before the rows are read.
		AppRunner.run(500);
		ListView rows = (ListView) board.findViewById(R.id.exchange_list);
		int jpy = -1;
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			jpy = "JPY".equals(((ForeignExchangeQueryNewsActivity) board).list.get(i).getCrrncy()) ? i : jpy;
		}
		shadowOf((AdapterView<?>) rows).performItemClick(jpy);
		Activity one = AppRunner.next();
		AppRunner.run(1000);
		assertTrue(one instanceof ForeignExchangeQueryCurrentCurrencyActivity);
		// The detail shows the same 现钞买入价 used above for yen sold.
		assertEquals("5.8630", ExchangeSteps.text(one, R.id.tv_current_bbuyrt));
	}
}
