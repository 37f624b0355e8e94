/*
 * Runs the bank-draft form end to end against the in-process bank and checks what the bank
 * recorded. The choose and apply helpers drive the form the way a user would. choose opens a list
 * screen, picks its first row and hands the result back. apply fills every field with a USD draft
 * and confirms it in the popup. Both tests read the card's USD entry before and after, so a
 * refused draft has to leave the balance as it was.
 */
package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import server.BankState;

/** Bank draft from the 办理 tab; the amount leaves the card's balance in that currency. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceAbsSpinner.class)
public class ForeignDraftJobTest {

	/** Picks an item of the list screen the row opens and hands its result back. */
	private static void choose(Activity form, int rowId, int listId) throws Exception {
		// Clicking the row starts the list screen, and AppRunner.next hands that started screen
		// back as a live activity; the runs let its adapter fill before the first row is clicked.
		form.findViewById(rowId).performClick();
		Activity list = AppRunner.next();
		AppRunner.run(500);
		shadowOf((AdapterView<?>) list.findViewById(listId)).performItemClick(0);
		AppRunner.run(500);
		// The result is not delivered on its own, so the caller is handed the list's result code
		// and intent here; without this the form never sees the chosen country or purpose.
		MineSteps.returnResult(form, list);
	}

	/** Fills the form with a USD draft of the amount and confirms it in the popup. */
	private static void apply(ForeignDraftActivity form, String amount) throws Exception {
		choose(form, R.id.relativeLayout_hphk_country, R.id.country_lvcountry);
		choose(form, R.id.ray_hpjy_yongtu, R.id.listView);
		form.findViewById(R.id.checkbox_bill_right).performClick();
		ExchangeSteps.pick(form, R.id.linearLayout_bill_container, "美元");
		ExchangeSteps.type(form, R.id.edt_hphk_username, "ZHANG SAN");
		ExchangeSteps.type(form, R.id.edt_hphk_address, "1 FUXINGMEN NEI STREET BEIJING");
		ExchangeSteps.type(form, R.id.edt_hpsk_username, "JOHN SMITH");
		ExchangeSteps.type(form, R.id.edt_hpsk_address, "10 MAIN STREET");
		ExchangeSteps.type(form, R.id.edt_hpsk_swificode, "BOFAUS3N");
		ExchangeSteps.type(form, R.id.edt_hpjy_bill_money, amount);
		ExchangeSteps.type(form, R.id.editText_hpjy_yongtu_info, "TUITION");
		form.findViewById(R.id.button_hp_next).performClick();
		AppRunner.run(300);
		// After the 300 ms run, the latest popup the application has shown is the confirmation
		// opened by the next button.
		PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		confirm.getContentView().findViewById(R.id.tv_hp_confirm).performClick();
		// The 2000 ms run lets the draft request reach the bank and its answer start the next
		// screen before the caller asks for it.
		AppRunner.run(2000);
	}

	private static BigDecimal usd() throws Exception {
		// Reads the second entry of the card's USD balance array straight from the bank state, so
		// the value reflects the draft as soon as the bank has booked it.
		return ExchangeSteps.card("L0001").balances.get("USD")[1];
	}

	@Test
	public void draftFromTheTab() throws Exception {
		BigDecimal before = usd();
		MainActivity main = ForeignSteps.transact();
		ForeignDraftActivity form = (ForeignDraftActivity) ExchangeSteps.openTile(main, R.id.tv_ph);
		// The phone field is checked before anything is typed, so the form must fill it by itself
		// on opening.
		assertEquals("13800138000", ExchangeSteps.text(form, R.id.edt_hphk_phone));
		apply(form, "1200");
		Activity done = AppRunner.next();
		assertTrue(done instanceof ForeignDraftSuccessActivity);
		BankState state = AppRunner.bank().state();
		// The newest transaction is the last one in the list, which is the draft just made.
		BankState.Tran t = state.trans.get(state.trans.size() - 1);
		assertEquals(t.id, ExchangeSteps.text(done, R.id.textView_foreign_code));
		assertEquals("QueryModel", t.type);
		assertEquals("USD", t.currency);
		// compareTo is used rather than equals because BigDecimal.equals also compares scale; for
		// example 800.00 and 800 would differ.
		assertEquals(0, before.subtract(new BigDecimal("1200")).compareTo(usd()));
	}

	/** The bank refuses more than the balance; a card with CNY only is refused on opening. */
	@Test
	public void refusals() throws Exception {
		BigDecimal before = usd();
		// The screen is opened directly with a signed-in session rather than through the tab.
		ForeignDraftActivity form = (ForeignDraftActivity) ForeignSteps.signedInOpen(ForeignDraftActivity.class);
		apply(form, "5000");
		Activity alert = AppRunner.next();
		assertTrue(alert instanceof AlertActivity);
		assertTrue(alert.getIntent().getStringExtra("msg").startsWith("余额不足"));
		// A refused draft leaves the USD entry exactly as it was read before.
		assertEquals(0, before.compareTo(usd()));

		Map<String, BigDecimal[]> balances = ExchangeSteps.card("L0001").balances;
		// The map is copied first because retainAll on keySet removes entries from the card's own
		// map, and the finally block puts them back for the tests that follow.
		Map<String, BigDecimal[]> kept = new LinkedHashMap<String, BigDecimal[]>(balances);
		balances.keySet().retainAll(Collections.singleton("CNY"));
		try {
			// Opening the screen is enough to start the alert for a card with no foreign currency;
			// the form itself is not used.
			ForeignSteps.signedInOpen(ForeignDraftActivity.class);
			alert = AppRunner.next();
			assertEquals("您当前的借记卡内无外币", alert.getIntent().getStringExtra("msg"));
		} finally {
			balances.putAll(kept);
		}
	}
}
