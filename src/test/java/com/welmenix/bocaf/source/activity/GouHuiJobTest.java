/*
 * Buys 100 USD with CNY through the whole purchase flow and checks both balances on the card. card
 * is the bank's own Card object, so reading it again after success shows the booked amounts
 * without another query. The quoted rate is per 100 units, so 100 USD at 689.12 costs 100 × 689.12
 * / 100 = 689.12 CNY.
 */
package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import server.BankState;

/** Buy foreign currency from the 办理 tab through confirmation, SMS code and success. */
@RunWith(RobolectricTestRunner.class)
public class GouHuiJobTest {

	@Test
	public void buyUsd() throws Exception {
		BankState.Card card = ExchangeSteps.card("L0001");
		BigDecimal usd = card.balances.get("USD")[0];
		BigDecimal cny = card.balances.get("CNY")[0];
		Activity gh = ExchangeSteps.openTile(ExchangeSteps.signedInTransact(), R.id.tv_grgh);
		assertTrue(gh instanceof GouHuiActivity);
		// Only the card number's last four digits are checked, because the label also holds other
		// text around them.
		assertTrue(ExchangeSteps.text(gh, R.id.textView_gouhui_card_end_num).endsWith("5678"));

		ExchangeSteps.click(gh, R.id.linearLayout_money_kind_click);
		ExchangeSteps.pick(gh, R.id.linearLayout_money_kind_visible, "美元");
		// The rate is read before the amount is typed, so it comes from choosing the currency
		// alone.
		assertEquals("689.12", ExchangeSteps.text(gh, R.id.tv_gouhui_ckpj));
		ExchangeSteps.click(gh, R.id.linearLayout_money_use_click);
		ExchangeSteps.pick(gh, R.id.linearLayout_money_use, "境外旅游");
		ExchangeSteps.type(gh, R.id.editText_jh_money_input, "100");
		ExchangeSteps.click(gh, R.id.button_confirm);
		Activity confirm = AppRunner.next();
		assertTrue(confirm instanceof JGHConfirmActivity);
		ExchangeSteps.click(confirm, R.id.checkBox_confirm);
		Activity sms = AppRunner.next();
		assertTrue(sms instanceof FraudVerCodeActivity);
		AppRunner.run(1000);
		// The code typed is the one the bank issued for this session, read by
		// ExchangeSteps.smsCode.
		ExchangeSteps.typeSmsCode(sms, ExchangeSteps.smsCode());
		Activity done = AppRunner.next();
		assertTrue(done instanceof JGHSuccessActivity);
		// The run lets the success screen's own tasks finish before the balances are compared.
		AppRunner.run(1000);
		assertEquals(usd.add(new BigDecimal(100)), card.balances.get("USD")[0]);
		assertEquals(cny.subtract(new BigDecimal("689.12")), card.balances.get("CNY")[0]);
	}
}
