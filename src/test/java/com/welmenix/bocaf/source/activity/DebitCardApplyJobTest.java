/*
 * Robolectric test that walks the debit card application from a signed-in 办理 tab. It fills the
 * form, checks the postcode toast, goes through service selection and confirmation, then matches
 * the success page's number against the bank's last transaction. The ApplySteps helpers (go, type,
 * pick, click, returnTo, state) share the running app and the in-process bank, so each screen must
 * be reached from the one before it.
 */
package com.welmenix.bocaf.source.activity;

import static com.welmenix.bocaf.source.activity.ApplySteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.welmenix.bocaf.source.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BankState;

/** 办理 → 借记卡申请 (prefilled) → services → confirm → the success page shows the apply number. */
@RunWith(RobolectricTestRunner.class)
public class DebitCardApplyJobTest {

	@Test
	public void appliesForACard() throws Exception {
		MainActivity main = signedInTransact();
		Activity form = go(main, R.id.tv_jjksq);
		assertTrue(form instanceof DebitCActivity);
		// The phone field arrives filled from the signed-in user's profile; the test only reads
		// it.
		assertEquals("13800138000", text(form, R.id.editetxt_tel));
		type(form, R.id.edittext_firstname, "张");
		type(form, R.id.edittext_secondname, "三");
		type(form, R.id.edittext_firstname_py, "ZHANG");
		type(form, R.id.edittext_secondname_py, "SAN");
		type(form, R.id.edittext_senddep, "北京市公安局");
		type(form, R.id.edittext_nation, "中国");
		type(form, R.id.edittext_province, "北京");
		type(form, R.id.edittext_city, "北京");
		type(form, R.id.edittext_street, "复兴门内大街1号");
		type(form, R.id.edittext_salary, "8000");
		pick(form, R.id.rl_addrType, 0);
		// Index 0 of the job list; the bank record later stores this choice as "01".
		pick(form, R.id.relativeLayout_job, 0);
		// A four-digit postcode is typed first so the next click is refused with the postcode
		// toast; the six-digit value then lets the form advance.
		type(form, R.id.edittext_postcode, "1000");
		click(form, R.id.button_next);
		assertEquals("请输入正确的邮编", ShadowToast.getTextOfLatestToast());
		type(form, R.id.edittext_postcode, "100000");
		Activity services = go(form, R.id.button_next);
		// The message carries the latest toast, so a refused form shows why it did not advance.
		assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), services instanceof DebitcSelectServiceActivity);
		Activity confirm = go(services, R.id.button_next);
		assertTrue(confirm instanceof DebitCardConfirmActivity);
		click(confirm, R.id.checkBox_confirm);
		// returnTo hands the confirm screen's result back to the services screen; the success
		// screen that follows is taken with AppRunner.next.
		returnTo(services, confirm);
		Activity done = com.welmenix.bocaf.source.AppRunner.next();
		assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), done instanceof DebitcSuccessActivity);
		// The last recorded transaction is the one this submit made, since the test submits
		// nothing else.
		BankState.Tran t = state().trans.get(state().trans.size() - 1);
		assertEquals("DebitApply", t.type);
		assertTrue(text(done, R.id.tv_ywsq_no).contains(t.fields.get("applyNo")));
		assertEquals("01", t.fields.get("job")); // the record keeps the job its detail shows
	}
}
