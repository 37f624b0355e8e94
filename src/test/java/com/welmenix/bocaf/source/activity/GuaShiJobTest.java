/*
 * Reports a card lost, from the tab or from the screen opened directly, and checks the success
 * page and the card's status at the bank. toVerCode selects a card by gallery position and reaches
 * the SMS screen. confirm types the code on the secure keyboard and submits it. The @After step
 * sets every card back to status "0" so that each test starts with no card lost.
 */
package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Gallery;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.utils.BocCommonMethod;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cfca.mobile.sip.SipBox;
import server.BankState;

/** Card loss report from the 办理 tab, SMS code, success page; the card is lost at the bank. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceAbsSpinner.class)
public class GuaShiJobTest {

	private BankState.User zhangsan() {
		return AppRunner.bank().state().users.get("zhangsan");
	}

	@After
	public void foundAgain() {
		for (BankState.Card card : zhangsan().cards) {
			card.status = "0";
		}
	}

	/** From the tile (or the screen it opens) to the SMS screen with the card at gallery position pos. */
	private FraudVerCodeActivity toVerCode(int pos, boolean fromTab) throws Exception {
		// fromTab chooses between two routes: the 办理 tile with the tab state reset, or the screen
		// opened directly with a session already signed in.
		GuaShiActivity gs = (GuaShiActivity) (fromTab ? ExchangeSteps.openTile(ForeignSteps.transact(), R.id.tv_jjkgs)
				: ForeignSteps.signedInOpen(GuaShiActivity.class));
		((Gallery) gs.findViewById(R.id.gallery)).setSelection(pos);
		// The run lets the gallery's selection reach the screen before next is clicked, so the
		// chosen card is the one sent.
		AppRunner.run(1500);
		gs.findViewById(R.id.button_next).performClick();
		Activity code = AppRunner.next();
		AppRunner.run(1500);
		return (FraudVerCodeActivity) code;
	}

	private void confirm(FraudVerCodeActivity code, String sms) throws Exception {
		ApplySteps.typeDigits((SipBox) code.findViewById(R.id.editText_vercode), sms);
		code.findViewById(R.id.button_confirm).performClick();
		AppRunner.run(3000);
	}

	@Test
	public void fiveDayLossOfDebitCard() throws Exception {
		FraudVerCodeActivity code = toVerCode(0, true);
		// The correct code is the one the bank stored for this user.
		confirm(code, AppRunner.bank().state().smsCodes.get("zhangsan"));
		Activity done = AppRunner.next();
		assertTrue(done instanceof GsSuccessActivity);
		// The expected date text is built with the same helper and argument 5 that the success
		// screen is checked against.
		assertEquals("至" + BocCommonMethod.getSystemTime(5), ExchangeSteps.text(done, R.id.textView_gs_type));
		assertFalse(done.findViewById(R.id.textView_postaddr).isShown()); // no 邮寄地址 row for a debit card
		// Status "1" is what the bank sets on the reported card; the @After step puts it back to
		// "0".
		assertEquals("1", zhangsan().cards.get(0).status);
		BankState.Tran t = AppRunner.bank().state().trans.get(AppRunner.bank().state().trans.size() - 1);
		assertEquals("DebitBalregain", t.type);
	}

	@Test
	public void creditCardIsReissuedToItsAddress() throws Exception {
		// Position 1 is the credit card, reached by the direct route.
		FraudVerCodeActivity code = toVerCode(1, false);
		confirm(code, AppRunner.bank().state().smsCodes.get("zhangsan"));
		Activity done = AppRunner.next();
		assertTrue(done instanceof GsSuccessActivity);
		assertEquals("挂失类型：", ExchangeSteps.text(done, R.id.textView_gs_yxq_or_type));
		assertTrue(done.findViewById(R.id.textView_postaddr).isShown());
		assertTrue(ExchangeSteps.text(done, R.id.textView_postaddr).startsWith("北京市西城区复兴门内大街1号"));
		assertEquals("1", zhangsan().cards.get(1).status);
	}

	@Test
	public void wrongCodeKeepsTheCard() throws Exception {
		FraudVerCodeActivity code = toVerCode(0, false);
		String sent = AppRunner.bank().state().smsCodes.get("zhangsan");
		// Always picks a code unlike the one sent: if the bank sent 000000, 111111 is typed, and
		// 000000 otherwise.
		confirm(code, sent.equals("000000") ? "111111" : "000000");
		// A wrong code starts no screen, so next returns null.
		assertEquals(null, AppRunner.next());
		assertTrue(ExchangeSteps.toast().contains("短信验证码错误"));
		assertEquals("0", zhangsan().cards.get(0).status);
	}
}
