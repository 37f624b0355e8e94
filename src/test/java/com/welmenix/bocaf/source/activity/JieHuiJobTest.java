/*
 * Sells 200 USD for CNY through the whole 结汇 flow. The rate is quoted once on the form, and the
 * test checks it on the confirmation and success screens. It also checks that leaving the card
 * picker without a change keeps the currency and rate. The quote is per 100 units, so 200 × 686.21
 * / 100 = 1372.42 CNY is added while 200 leaves the USD entry.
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

/** Sell foreign currency (结汇) from the 办理 tab through confirmation, SMS code and success. */
@RunWith(RobolectricTestRunner.class)
public class JieHuiJobTest {

	@Test
	public void sellUsd() throws Exception {
		// card is the bank's live Card object, so the balances read after success already include
		// the sale.
		BankState.Card card = ExchangeSteps.card("L0001");
		BigDecimal usd = card.balances.get("USD")[0];
		BigDecimal cny = card.balances.get("CNY")[0];
		Activity jh = ExchangeSteps.openTile(ExchangeSteps.signedInTransact(), R.id.tv_grjh);
		assertTrue(jh instanceof JieHuiActivity);

		ExchangeSteps.click(jh, R.id.linearLayout_money_kind_click);
		ExchangeSteps.pick(jh, R.id.linearLayout_money_kind_visible, "美元");
		ExchangeSteps.click(jh, R.id.linearLayout_hui);
		ExchangeSteps.click(jh, R.id.linearLayout_jh_money_source_click);
		ExchangeSteps.pick(jh, R.id.linearLayout_money_source_visible, "旅游收入");
		ExchangeSteps.type(jh, R.id.editText_jh_money, "200");
		// the quoted 现汇买入价 is the one the bank applies
		String quoted = ExchangeSteps.text(jh, R.id.textview_jiehui_paijia_data);
		// The quote is read only after currency, kind and amount are all set.
		assertEquals("686.21", quoted);
		// the card picker, left without a change, keeps the chosen currency and its rate
		RemittanceJobTest.back(jh, RemittanceJobTest.open(jh, R.id.linearLayout_jh_click_bg));
		ExchangeSteps.click(jh, R.id.button_confirm);
		Activity confirm = AppRunner.next();
		assertTrue(confirm instanceof JGHConfirmActivity);
		// The confirmation must show the same quote as the form, not a fresh one.
		assertEquals(quoted, ExchangeSteps.text(confirm, R.id.textView_paijia));
		ExchangeSteps.click(confirm, R.id.checkBox_confirm);
		Activity sms = AppRunner.next();
		assertTrue(sms instanceof FraudVerCodeActivity);
		AppRunner.run(1000);
		ExchangeSteps.typeSmsCode(sms, ExchangeSteps.smsCode());
		Activity done = AppRunner.next();
		assertTrue(done instanceof JGHSuccessActivity);
		// The run lets the success screen finish its tasks before its text and the balances are
		// read.
		AppRunner.run(1000);
		assertEquals(quoted, ExchangeSteps.text(done, R.id.textview_transaction));
		assertEquals(usd.subtract(new BigDecimal(200)), card.balances.get("USD")[0]);
		// 1372.42 is 200 × 686.21 / 100.
		assertEquals(cny.add(new BigDecimal("1372.42")), card.balances.get("CNY")[0]);
	}
}
