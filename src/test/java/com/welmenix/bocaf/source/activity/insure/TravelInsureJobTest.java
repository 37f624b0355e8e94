/*
 * Buys a travel policy end to end: plan, reading check, first zone, start and end dates,
 * policyholder and insured person, quote, SMS and e-token check, then the success page. It first
 * creates the folder where CBIDBHelper places its database. The final checks tie the result to the
 * bank state: the CNY balance drops by the quoted 60.00. The newest transaction, of type Zybx,
 * carries payMethod 1 and the order id shown on the success page. Private helpers click list rows,
 * answer date pickers and fetch the latest popup.
 */
package com.welmenix.bocaf.source.activity.insure;

import static com.welmenix.bocaf.source.activity.ApplySteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.HCHKVerCodeActivity;
import com.welmenix.bocaf.source.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Calendar;

import server.BankState;

/** 办理 → 保险 → plan → read → 北京 zone → dates, persons (province picks) → quote → SMS + e-token → policy; CNY pays. */
@RunWith(RobolectricTestRunner.class)
public class TravelInsureJobTest {

	@Test
	public void buysATenDayPolicy() throws Exception {
		// the app's data folder, which a device has, where CBIDBHelper copies R.raw.cbi
		new java.io.File(com.welmenix.bocaf.source.database.CBIDBHelper.DB_PATH).mkdirs();
		MainActivity main = signedInTransact();
		Activity plans = go(main, R.id.tv_zybx);
		Activity info = go(plans, R.id.linearLayout_plan1);
		click(info, R.id.btn_chinabankinsurea_gobuy);
		assertEquals("请阅读产品简介，并勾选\"我已阅读上述内容\"", ShadowToast.getTextOfLatestToast());
		click(info, R.id.checkBox_check);
		Activity zones = go(info, R.id.btn_chinabankinsurea_gobuy);
		Activity input = itemOf(zones, R.id.listView_chinabankinsurea, 0);
		assertTrue(String.valueOf(input), input instanceof CBInsureInputInfoActivity);
		assertTrue(text(input, R.id.textView_blance).length() > 0);

		Calendar day = Calendar.getInstance();
		// The start lies two days ahead; the accepted end date later becomes start plus 9 days.
		day.add(Calendar.DAY_OF_MONTH, 2);
		pickDate(input, R.id.relativeLayout_starttime, day);
		// an end date in the year after the longest period (365 days) is refused
		Calendar late = (Calendar) day.clone();
		late.add(Calendar.DAY_OF_MONTH, 365);
		late.set(late.get(Calendar.YEAR) + 1, Calendar.JANUARY, 1);
		pickDate(input, R.id.relativeLayout_endtime, late);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("结束时间为次日之后"));
		// day still holds the start date, since late was a clone, so adding 9 gives the accepted
		// end date.
		day.add(Calendar.DAY_OF_MONTH, 9);
		pickDate(input, R.id.relativeLayout_endtime, day);

		Activity person = go(input, R.id.relativeLayout_toubaoren);
		type(person, R.id.textView_toubaoren_name, "张三"); // prefilled with the card's firstname 三
		type(person, R.id.editText_toubaoren_email, "zhangsan@example.com");
		type(person, R.id.editText_toubaoren_youbian, "100032");
		type(person, R.id.editText_toubaoren_address, "复兴门内大街1号");
		click(person, R.id.button_cbi_ok);
		assertEquals("请选择投保人省", ShadowToast.getTextOfLatestToast());
		// Each address level opens a list screen whose first row is picked; that screen is then
		// handed back to the person screen with returnTo, one level at a time.
		returnTo(person, itemOf(go(person, R.id.linearLayout_toubaoren_provice), R.id.listView_list, 0));
		returnTo(person, itemOf(go(person, R.id.linearLayout_toubaoren_city), R.id.listView_list, 0));
		returnTo(person, itemOf(go(person, R.id.linearLayout_toubaoren_eary), R.id.listView_list, 0));
		click(person, R.id.button_cbi_beibaoren);
		click(person, R.id.relativeLayout_beibaoren_gx); // same person: 是
		// The relation choice is clicked on the popup's own content view, since the popup's views
		// are not found through the activity.
		popup().getContentView().findViewById(R.id.textView_cbi_first).performClick();
		type(person, R.id.et_bbr_namepy, "ZHANG SAN");
		Calendar birth = Calendar.getInstance();
		birth.add(Calendar.YEAR, -30);
		pickDate(person, R.id.textView_beibaoren_birthday, birth);
		((RadioButton) person.findViewById(R.id.rb_man)).setChecked(true);
		((RadioButton) person.findViewById(R.id.rb_no)).setChecked(true);
		click(person, R.id.button_cbi_lanxiren);
		type(person, R.id.editText_lianxiren_name, "李四");
		type(person, R.id.editText_lianxiren_phone, "13900139000");
		click(person, R.id.button_cbi_ok);
		returnTo(input, person);

		// Read before the quote is confirmed, so the 60.00 difference checked later is this
		// purchase alone.
		BigDecimal before = cny()[1];
		click(input, R.id.btn_chinabankinsurea_gobuy);
		PopupWindow quote = popup();
		assertTrue(ShadowToast.getTextOfLatestToast(), quote.getContentView().findViewById(R.id.textView_cbi_bzmoney) != null);
		assertEquals("60.00", ((android.widget.TextView) quote.getContentView().findViewById(R.id.textView_cbi_bzmoney)).getText().toString());
		quote.getContentView().findViewById(R.id.button_cbi_ok).performClick();
		Activity verify = AppRunner.next();
		assertTrue(verify instanceof HCHKVerCodeActivity);
		AppRunner.run(2000);
		click(verify, R.id.button_get_ver_code);
		// The SMS code field is a SipBox, so the code sent to zhangsan is entered with typeDigits
		// rather than type.
		typeDigits((cfca.mobile.sip.SipBox) verify.findViewById(R.id.editText_vercode), state().smsCodes.get("zhangsan"));
		type(verify, R.id.editText_input_dynamic_pwd, "123456");
		click(verify, R.id.button_confirm); // random, SMS code check, e-token check, then the policy
		Activity done = awaitNext();
		assertTrue(ShadowToast.getTextOfLatestToast(), done instanceof CBInsureSuccessActivity);
		assertEquals(new BigDecimal("60.00"), before.subtract(cny()[1]));
		BankState.Tran t = state().trans.get(state().trans.size() - 1);
		assertEquals("Zybx", t.type);
		assertEquals("1", t.fields.get("payMethod")); // 借记卡, as the app sends it
		assertEquals(t.fields.get("orderId"), text(done, R.id.textView_cbi_orderid));
		assertEquals("60.00", text(done, R.id.textView_cbi_money));
	}

	/** Clicks a list row and opens the screen it starts. */
	private static Activity itemOf(Activity a, int listId, int row) throws Exception {
		ListView list = (ListView) a.findViewById(listId);
		// Builds the row view with the adapter, so the click carries a real row instead of null.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		AppRunner.run(1000);
		Activity next = AppRunner.next();
		AppRunner.run(1500);
		// If the row started no screen, the same activity comes back, so callers keep working on
		// the list screen.
		return next == null ? a : next;
	}

	/**
	 * Opens the picker with a click, sets the date on the latest DatePickerDialog and presses its
	 * positive button; Calendar months and updateDate are both zero-based, so c's fields pass over
	 * unchanged.
	 */
	private static void pickDate(Activity a, int id, Calendar c) {
		click(a, id);
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRunner.run(300);
	}

	/**
	 * Returns the popup window Robolectric last recorded for the application, which is an earlier
	 * one if no new popup has opened since.
	 */
	private static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}
}
