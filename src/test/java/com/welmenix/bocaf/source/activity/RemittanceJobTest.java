/*
 * Fills the international remittance form from the 办理 tab field by field, through three child
 * screens: the country picker, the SWIFT lookup and the purpose list. It submits the form, ticks
 * the confirmation and enters a fixed dynamic password and the SMS code. On the receipt it checks
 * the bank's last logged transaction against the screen and against the USD balance, then saves
 * the remittance as a template. open, choose and back drive child screens opened for a result and
 * hand each result to the parent by hand; RemittanceRulesTest reuses them.
 */
package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.math.BigDecimal;

import server.BankState;

/** International remittance from the 办理 tab: form with pickers and SWIFT lookup, confirm, SMS + e-token, receipt. */
@RunWith(RobolectricTestRunner.class)
public class RemittanceJobTest {

	@Test
	public void remitsUsdAbroad() throws Exception {
		BankState.Card card = ExchangeSteps.card("L0001");
		// Element 0 of the USD entry is the figure the last balance check compares against; read
		// before the flow, it is the starting balance.
		BigDecimal usd = card.balances.get("USD")[0];
		Activity hk = ExchangeSteps.openTile(ExchangeSteps.signedInTransact(), R.id.tv_dh);
		assertTrue(hk instanceof InternationalHchkActivity);
		// The form shows the card's ending digits, here 5678.
		assertTrue(ExchangeSteps.text(hk, R.id.textView_end_num).contains("5678"));

		ExchangeSteps.type(hk, R.id.edittext_payment_name, "zhang san");
		ExchangeSteps.type(hk, R.id.edittext_payment_addr, "1 fuxingmen nei street beijing");
		ExchangeSteps.type(hk, R.id.edittext_payment_mail, "100818");
		ExchangeSteps.type(hk, R.id.edittext_payment_tele_alert, "13800138000");
		ExchangeSteps.click(hk, R.id.linearLayout_rece_country_click);
		ExchangeSteps.pick(hk, R.id.linearLayout_receiver_addr_container, "其他地区");
		assertFalse(hk.findViewById(R.id.edittext_rece_bank_addr).isShown()); // asked for in Japan only
		// the country picker, filtered by pinyin
		Activity countries = open(hk, R.id.linearLayout_select_country);
		// The pinyin fragment filters the list; the one-second run lets the filter apply so that
		// row 0 is the expected country.
		ExchangeSteps.type(countries, R.id.filter_edit, "meig");
		AppRunner.run(1000);
		choose(hk, countries, R.id.country_lvcountry, 0);
		assertEquals("美国", ExchangeSteps.text(hk, R.id.textView_rece_country));
		ExchangeSteps.type(hk, R.id.edittext_rece_name, "john smith");
		ExchangeSteps.type(hk, R.id.edittext_rece_addr, "10 wall street new york");
		ExchangeSteps.type(hk, R.id.edittext_rece_account, "123456789012");
		// Entered in lower case; the lookup screen shows it upper-cased.
		ExchangeSteps.type(hk, R.id.edittext_rece_swift_code, "bkchus33");
		// SWIFT lookup fills the bank's name and address
		Activity swift = open(hk, R.id.iv_swifecode);
		assertEquals("BKCHUS33", ExchangeSteps.text(swift, R.id.textview_swiftcode));
		ExchangeSteps.click(swift, R.id.button_confirm);
		// back hands the lookup's result to the form, which then fills in the receiving bank's
		// full name.
		back(hk, swift);
		assertEquals("BANK OF CHINA NEW YORK BRANCH", ExchangeSteps.text(hk, R.id.edittext_rece_full_name));

		ExchangeSteps.click(hk, R.id.rl_moneyKind_click);
		ExchangeSteps.pick(hk, R.id.linearLayout_moneyKind_container, "美元");
		// The limit text is passed as the message, so a failure shows the actual value.
		assertTrue(ExchangeSteps.text(hk, R.id.tv_limit), ExchangeSteps.text(hk, R.id.tv_limit).contains("50,000.00"));
		ExchangeSteps.type(hk, R.id.edittext_trans_money_alert, "1000");
		Activity uses = open(hk, R.id.linearLayout_hk_use_click);
		choose(hk, uses, R.id.listView, 0);
		ExchangeSteps.type(hk, R.id.edittext_trans_hk_use_detail_alert, "tuition fee");
		ExchangeSteps.click(hk, R.id.linearLayout_charge_moneyKind_click);
		ExchangeSteps.pick(hk, R.id.linearLayout_chargemoneyKind_container, "美元");
		ExchangeSteps.type(hk, R.id.edittext_payeeMsg, "for tuition");
		ExchangeSteps.click(hk, R.id.button_next);

		Activity confirm = AppRunner.next();
		// If the form is rejected no screen opens; the latest toast then explains why in the
		// failure message.
		assertTrue(ExchangeSteps.toast(), confirm instanceof HCHKConfirmActivity);
		AppRunner.run(500);
		ExchangeSteps.click(confirm, R.id.checkBox_confirm);
		// The confirm screen was started for a result; back delivers it so that the form goes on
		// to the code screen.
		back(hk, confirm);
		Activity code = AppRunner.next();
		assertTrue(code instanceof HCHKVerCodeActivity);
		AppRunner.run(1000);
		ExchangeSteps.type(code, R.id.editText_input_dynamic_pwd, "123456");
		ExchangeSteps.typeSmsCode(code, ExchangeSteps.smsCode());
		AppRunner.run(2000);
		Activity done = AppRunner.next();
		assertTrue(ExchangeSteps.toast(), done instanceof HCHKSuccessActivity);
		AppRunner.run(1000);

		// the receipt shows the TT number the bank logged; USD paid the amount and the fee
		BankState.Tran t = AppRunner.bank().state().trans.get(AppRunner.bank().state().trans.size() - 1);
		assertEquals("InternationalNetpost", t.type);
		assertEquals(t.fields.get("srvno"), ExchangeSteps.text(done, R.id.text_tt));
		assertEquals("JOHN SMITH", t.fields.get("payeeNameEn"));
		BigDecimal fee = new BigDecimal(t.fields.get("fee"));
		// Only the start of the shown charge is checked against the fee's plain digits.
		assertTrue(ExchangeSteps.text(done, R.id.text_hkinfo_charge_money).startsWith(fee.toPlainString()));
		// Both the amount and the fee come out of USD: a start of 5000 and a fee of 15 leave 3985.
		assertEquals(usd.subtract(new BigDecimal("1000")).subtract(fee), card.balances.get("USD")[0]);

		// saved as a template for the next time
		int templates = AppRunner.bank().state().templates.size();
		// The name field stays hidden until the save box is ticked.
		assertFalse(done.findViewById(R.id.edittext_template_name).isShown());
		ExchangeSteps.click(done, R.id.checkBox_save_template);
		ExchangeSteps.type(done, R.id.edittext_template_name, "tuition");
		ExchangeSteps.click(done, R.id.btn_save);
		assertEquals(templates + 1, AppRunner.bank().state().templates.size());
		assertEquals("JOHN SMITH", AppRunner.bank().state().templates.get(templates).fields.get("skpername"));
	}

	/** Clicks a view that starts a screen for a result and opens that screen. */
	static Activity open(Activity a, int id) throws Exception {
		// The click starts the screen for a result, and AppRunner.next returns that new screen.
		ExchangeSteps.click(a, id);
		return AppRunner.next();
	}

	/** Picks a row of a picker's list and hands the choice back. */
	static void choose(Activity parent, Activity picker, int listId, int row) throws Exception {
		ListView list = (ListView) picker.findViewById(listId);
		// Builds the row view through the adapter rather than reading a laid-out child, so any row
		// index can be clicked.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		AppRunner.run(500);
		back(parent, picker);
	}

	/** Gives the parent the result of a finished child screen. */
	static void back(Activity parent, Activity child) {
		ShadowActivity p = Shadows.shadowOf(parent);
		ShadowActivity.IntentForResult req;
		// Discards started-for-result requests for other screens until it reaches the one for the
		// child's class, so the result goes to the right request.
		do {
			req = p.getNextStartedActivityForResult();
		} while (!req.intent.getComponent().getClassName().equals(child.getClass().getName()));
		// Delivers the child's own result code and data, as if it had finished.
		p.receiveResult(req.intent, Shadows.shadowOf(child).getResultCode(), Shadows.shadowOf(child).getResultIntent());
		AppRunner.run(1000);
	}
}
