/*
 * Drives the visa-fee payment from the signed-in transact screen through the form, the confirm
 * page and the verification page. It then checks that the CNY balance has fallen and that the
 * newest transaction record has type ReplaceVisacost. A wrong SMS code is tried first, so the
 * error toast is checked before the right code completes the payment.
 */
package com.welmenix.bocaf.source.activity;

import static com.welmenix.bocaf.source.activity.ApplySteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** 办理 → 代缴签证费 → confirm → SMS code and e-token → success; the card pays fee and charge. */
@RunWith(RobolectricTestRunner.class)
public class VisaFeeJobTest {

	@Test
	public void paysTheVisaFee() throws Exception {
		MainActivity main = signedInTransact();
		Activity form = go(main, R.id.tv_dsqzf);
		assertTrue(form instanceof CertificateActivity);
		AppRunner.run(3000);
		type(form, R.id.et_name, "ZHANG SAN");
		type(form, R.id.et_hzhm, "E1234567");
		// Read before confirming, so the later difference covers only what this payment took from
		// element 1 of cny().
		BigDecimal before = cny()[1];
		Activity confirm = go(form, R.id.btn_confirm);
		assertTrue(ShadowToast.getTextOfLatestToast(), confirm instanceof CerfificateConfirmActivity);
		Activity verify = go(confirm, R.id.tv_confirm);
		assertTrue(verify instanceof CertificateVerCodeActivity);
		AppRunner.run(1000);
		String code = state().smsCodes.get("zhangsan");
		// Picks a code sure to differ from the one sent: if the sent code is 000000 it types
		// 111111, otherwise 000000.
		type(verify, R.id.editText_vercode, "000000".equals(code) ? "111111" : "000000");
		type(verify, R.id.editText_input_dynamic_pwd, "123456");
		click(verify, R.id.button_confirm);
		assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
		type(verify, R.id.editText_vercode, code);
		Activity done = go(verify, R.id.button_confirm);
		assertTrue(String.valueOf(done), done instanceof CertificateSuccessActivity);
		// The balance must have fallen by some positive amount; the exact fee and charge are not
		// fixed here.
		BigDecimal paid = before.subtract(cny()[1]);
		assertTrue(paid.toPlainString(), paid.signum() > 0);
		assertEquals("ReplaceVisacost", state().trans.get(state().trans.size() - 1).type);
	}
}
