/*
 * Three tests, each starting from the shared ExchangeSteps sign-in and checking a refusal or a
 * delete: a purchase over the limit, a wrong SMS code, and removing a remittance template. Each
 * asserts on the screen (dialog, toast or list) and on the in-process bank state. nextIntent peeks
 * at the start queue without taking from it, to show that no further screen was opened.
 */
package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import server.BankState;

/** Rules the exchange jobs rest on: the maximum amount, the SMS code check, deleting a template. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeRulesTest {

	/** 购汇 above the maximum the card's CNY buys is stopped with the limit dialog. */
	@Test
	public void amountOverTheMaximumIsRefused() throws Exception {
		Activity gh = ExchangeSteps.openTile(ExchangeSteps.signedInTransact(), R.id.tv_grgh);
		ExchangeSteps.click(gh, R.id.linearLayout_money_kind_click);
		// Each dropdown is opened by its click row before its option can be picked by label.
		ExchangeSteps.pick(gh, R.id.linearLayout_money_kind_visible, "美元");
		ExchangeSteps.click(gh, R.id.linearLayout_money_use_click);
		ExchangeSteps.pick(gh, R.id.linearLayout_money_use, "境外旅游");
		// 9000 USD is more than the card's CNY can buy, so confirm shows the limit dialog instead
		// of starting the next screen.
		ExchangeSteps.type(gh, R.id.editText_jh_money_input, "9000");
		ExchangeSteps.click(gh, R.id.button_confirm);
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals(gh.getString(R.string.string_gouhui_limit),
				((TextView) d.findViewById(R.id.textView_wbxdz_title)).getText().toString());
		// Null means confirm queued no new screen.
		assertNull(ExchangeSteps.nextIntent());
	}

	/** A wrong SMS code is refused by the bank; nothing is bought. */
	@Test
	public void wrongSmsCodeIsRefused() throws Exception {
		BankState.Card card = ExchangeSteps.card("L0001");
		// USD balance snapshot, compared after the refused code to show nothing was bought.
		BigDecimal usd = card.balances.get("USD")[0];
		Activity gh = ExchangeSteps.openTile(ExchangeSteps.signedInTransact(), R.id.tv_grgh);
		ExchangeSteps.click(gh, R.id.linearLayout_money_kind_click);
		ExchangeSteps.pick(gh, R.id.linearLayout_money_kind_visible, "美元");
		ExchangeSteps.click(gh, R.id.linearLayout_money_use_click);
		ExchangeSteps.pick(gh, R.id.linearLayout_money_use, "境外旅游");
		ExchangeSteps.type(gh, R.id.editText_jh_money_input, "10");
		ExchangeSteps.click(gh, R.id.button_confirm);
		// The next screen is the confirm page; ticking its box opens the SMS code screen.
		ExchangeSteps.click(AppRunner.next(), R.id.checkBox_confirm);
		Activity sms = AppRunner.next();
		// Gives the code request time to reach the bank, so smsCode reads the code it stored.
		AppRunner.run(1000);
		String sent = ExchangeSteps.smsCode();
		// Types whichever of two fixed codes differs from the sent one, so the code is wrong
		// whatever the bank chose.
		ExchangeSteps.typeSmsCode(sms, sent.equals("123456") ? "654321" : "123456");
		assertTrue(ExchangeSteps.toast().startsWith("短信验证码错误"));
		assertNull(ExchangeSteps.nextIntent());
		assertEquals(usd, card.balances.get("USD")[0]);
	}

	/** Deleting a remittance template asks first, then removes it at the bank and from the list. */
	@Test
	public void templateIsDeleted() throws Exception {
		ExchangeSteps.signedInTransact();
		BankState s = AppRunner.bank().state();
		int before = s.templates.size();
		ManageTemplateActivity m = (ManageTemplateActivity) AppRunner.open(
				new Intent(RuntimeEnvironment.getApplication(), ManageTemplateActivity.class));
		AppRunner.run(2000);
		// The list loaded on open holds as many rows as the bank has templates.
		assertEquals(before, m.data.size());
		assertEquals(View.GONE, m.findViewById(R.id.no_record_layout).getVisibility()); // 暂无记录 only for an empty list
		// Deleting row 0 opens a confirm dialog; its button sends the delete to the bank.
		m.onDeleteItem(0);
		ShadowDialog.getLatestDialog().findViewById(R.id.button_wbxdzsearch).performClick();
		AppRunner.run(2000);
		assertEquals("模板删除成功", ExchangeSteps.toast());
		// Both the bank and the screen's data lose exactly one entry.
		assertEquals(before - 1, s.templates.size());
		assertEquals(before - 1, m.data.size());
	}
}
