/*
 * Drives the deposit certificate flow. It opens the form by intent and shows that confirming with
 * no account is refused. It adds the debit card's CNY through the card picker, where a too-large
 * amount is refused first, sets the English name and expiry date, then confirms. cny() and state()
 * read the in-process bank. before is a snapshot taken ahead of the submit so the hold can be
 * measured as a difference.
 */
package com.welmenix.bocaf.source.activity;

import static com.welmenix.bocaf.source.activity.ApplySteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** 存款证明 (signed in) → add the debit card's CNY → confirm → success; the amount is held. */
@RunWith(RobolectricTestRunner.class)
public class DepositCertifyJobTest {

	@Test
	public void holdsTheAmountForTheCertificate() throws Exception {
		// Only the sign-in side effects are needed; the returned main screen is unused because the
		// form is opened by intent.
		signedInTransact();
		// every 存款证明 tile's article is marked as no online deal (its 立即交易 stays hidden):
		// the screen that the tile names is opened as the tile would open it
		Activity form = AppRunner.open(new Intent(RuntimeEnvironment.getApplication(), DepositCertifyActivity.class));
		// Lets the form's loading on open finish before any click.
		AppRunner.run(500);
		assertTrue(String.valueOf(form), form instanceof DepositCertifyActivity);

		click(form, R.id.deposit_certify_confirm_button);
		assertEquals("请添加存款账号", ShadowToast.getTextOfLatestToast());
		// The debit card choice stays hidden until the add-account button reveals it.
		assertFalse(form.findViewById(R.id.deposit_account_add_jiejika).isShown());
		click(form, R.id.add_deposit_account_button);
		Activity cards = go(form, R.id.deposit_account_add_jiejika);
		assertTrue(cards instanceof AddAccountDebitCardActivity);
		// First card of the picker; tapping its title expands it and loads its per-currency rows,
		// which the 2000 ms run waits for.
		ViewGroup card = (ViewGroup) ((ViewGroup) cards.findViewById(R.id.add_debit_card_content_layout)).getChildAt(0);
		card.findViewById(R.id.add_debit_card_item_card_title_layout).performClick();
		AppRunner.run(2000);
		ViewGroup rows = (ViewGroup) card.findViewById(R.id.add_debit_card_info_layout);
		ViewGroup cny = null;
		// Scans every row and keeps the last whose currency is CNY; if none matches, cny stays
		// null and the click below throws NullPointerException.
		for (int i = 0; i < rows.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) rows.getChildAt(i);
			cny = "CNY".equals(((com.welmenix.bocaf.source.view.AddDebitCardSubItem) row).getDebitMutilCurrencyItem().currency) ? row : cny;
		}
		cny.findViewById(R.id.add_debit_card_subitem_check_button).performClick();
		((android.widget.TextView) cny.findViewById(R.id.add_debit_card_item_edit_edittext)).setText("99999999");
		click(cards, R.id.btn_finish);
		// 99999999 exceeds the balance, so finish is refused with this toast and the picker stays
		// open for the 5000 retry.
		assertEquals("输入金额不能大于账户余额", ShadowToast.getTextOfLatestToast());
		((android.widget.TextView) cny.findViewById(R.id.add_debit_card_item_edit_edittext)).setText("5000");
		click(cards, R.id.btn_finish);
		returnTo(form, cards);

		type(form, R.id.deposit_certify_yingwenming_edittext, "ZHANG SAN");
		click(form, R.id.deposit_certify_daoqiri_button);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months are zero-based, so 0 is January: 31 January 2030.
		date.updateDate(2030, 0, 31);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRunner.run(300);
		// clone keeps the pre-submit numbers, so later reads of cny() compare against them.
		BigDecimal[] before = cny().clone();
		Activity confirm = go(form, R.id.deposit_certify_confirm_button);
		assertTrue(confirm instanceof DepositCertifyConfirmActivity);
		assertEquals("ZHANG SAN", text(confirm, R.id.deposit_certify_confirm_yingwenming_textview));
		click(confirm, R.id.checkBox_confirm);
		returnTo(form, confirm);
		Activity done = awaitNext();
		assertTrue(ShadowToast.getTextOfLatestToast(), done instanceof DepositCertifySuccessActivity);
		// held: no longer available, still in the balance
		assertEquals(before[1].subtract(new BigDecimal("5000")).compareTo(cny()[1]), 0);
		assertEquals(before[0], cny()[0]);
		assertEquals("PredictDeposit", state().trans.get(state().trans.size() - 1).type);
	}
}
