/*
 * Checks two remittance-form rules. First, choosing a saved template through the template manager
 * and its details screen fills the form; results pass back details to manager, then manager to
 * form, in that order. Second, the SWIFT lookup refuses a code with CN at characters 5-6 and
 * reports an unknown code without opening a screen. clickRow and find locate a row by its visible
 * text.
 */
package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Remittance rules: a saved template fills the remittance form; SWIFT codes the lookup refuses. */
@RunWith(RobolectricTestRunner.class)
public class RemittanceRulesTest {

	@Test
	public void templateFillsFormAndSwiftLookupRefuses() throws Exception {
		Activity hk = ExchangeSteps.openTile(ExchangeSteps.signedInTransact(), R.id.tv_dh);
		Activity manage = RemittanceJobTest.open(hk, R.id.linearlayout_template_info);
		AppRunner.run(1000);
		// The template row is found by its text 纽约学费 rather than by its position.
		clickRow(manage.findViewById(R.id.listview), "纽约学费");
		Activity details = AppRunner.next();
		AppRunner.run(500);
		assertEquals("BKCHUS33", ExchangeSteps.text(details, R.id.tv_rece_bank_swift));
		ExchangeSteps.click(details, R.id.btn_template);
		// Results travel inward in this order: first details to manager, then manager to form.
		RemittanceJobTest.back(manage, details);
		RemittanceJobTest.back(hk, manage);
		assertEquals("JOHN SMITH", ExchangeSteps.text(hk, R.id.edittext_rece_name));
		assertEquals("其他地区", ExchangeSteps.text(hk, R.id.textView_area));
		// The template holds the payer address in upper case.
		assertEquals("1 FUXINGMEN NEI STREET BEIJING", ExchangeSteps.text(hk, R.id.edittext_payment_addr));
		assertEquals("100818", ExchangeSteps.text(hk, R.id.edittext_payment_mail));
		assertEquals("留学及教育相关旅行（一年以上）", ExchangeSteps.text(hk, R.id.textView_hk_use));

		// characters 5-6 may not be CN; an unknown code gets the bank's answer
		ExchangeSteps.type(hk, R.id.edittext_rece_swift_code, "BKCHCNBJ");
		ExchangeSteps.click(hk, R.id.iv_swifecode);
		assertEquals("SWIFT代码第5、6位不能为CN", ExchangeSteps.toast());
		ExchangeSteps.type(hk, R.id.edittext_rece_swift_code, "ABCDUS33");
		ExchangeSteps.click(hk, R.id.iv_swifecode);
		assertTrue(ExchangeSteps.toast().startsWith("查询无记录"));
		// Neither refusal started a screen.
		assertNull(ExchangeSteps.nextIntent());
	}

	/** Clicks the clickable row (or its part) that shows the text. */
	private static void clickRow(View v, String label) {
		View hit = find(v, label);
		// Climbs from the matching text view to the nearest ancestor that has a click listener, so
		// a label inside a row clicks the row.
		while (!hit.hasOnClickListeners()) {
			hit = (View) hit.getParent();
		}
		hit.performClick();
		AppRunner.run(1500);
	}

	/**
	 * Depth-first search that returns the first TextView whose text equals label exactly, or null
	 * when no view matches.
	 */
	private static View find(View v, String label) {
		if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
			return v;
		}
		// The instanceof test in the loop condition makes leaf views skip the loop.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), label);
			if (f != null) {
				return f;
			}
		}
		return null;
	}
}
