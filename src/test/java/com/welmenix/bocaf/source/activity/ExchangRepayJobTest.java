/*
 * Repays the credit card's USD debt in full from the debit card's CNY. It checks the owed amount
 * is prefilled, confirms in the popup, and types the SMS code the bank stored. It then checks the
 * debt is zero and the CNY balance fell by the converted sum. debit is the card object held in the
 * bank state, so its balance read after the flow reflects the repayment.
 */
package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.PopupWindow;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.math.BigDecimal;

import server.BankState;

/** Repay the credit card's USD overdraft from the debit card's CNY, with the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ExchangRepayJobTest {

	@Test
	public void repayInFull() throws Exception {
		BankState.Card debit = ExchangeSteps.card("L0001");
		// Balance taken before the flow so the drop can be computed at the end.
		BigDecimal cny = debit.balances.get("CNY")[0];
		Activity repay = ExchangeSteps.openTile(ExchangeSteps.signedInTransact(), R.id.tv_ghhk);
		assertTrue(repay instanceof ExchangRepayActivity);
		assertEquals("120.50", ExchangeSteps.text(repay, R.id.tv_debtamount));
		assertEquals("120.50", ExchangeSteps.text(repay, R.id.edt_blance));

		ExchangeSteps.click(repay, R.id.btn_gobuy);
		// The popup is a private field, reached by reflection to tap its confirm button.
		Field window = ExchangRepayActivity.class.getDeclaredField("popupWindow");
		window.setAccessible(true);
		((PopupWindow) window.get(repay)).getContentView().findViewById(R.id.tv_confirm).performClick();
		AppRunner.run(2000);
		Activity code = AppRunner.next();
		assertTrue(code instanceof FraudVerCodeActivity);
		AppRunner.run(1000);
		ExchangeSteps.typeSmsCode(code, ExchangeSteps.smsCode());
		Activity done = AppRunner.next();
		assertTrue(done instanceof ExchangRepaySuccessActivity);
		AppRunner.run(1000);
		assertEquals("0.00", AppRunner.bank().state().creditFxDebts.get("L0002")[1]);
		// 120.50 at 689.12 per 100 is 830.3896, which is 830.39 in cents; BigDecimal equals also
		// compares scale.
		assertEquals(cny.subtract(new BigDecimal("830.39")), debit.balances.get("CNY")[0]);
	}
}
