package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.view.ConfigDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Iterator;

import server.BankState;

/** Currency carry permit from the 办理 tab; a second one within 30 days is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceAbsSpinner.class)
public class CarryPermitJobTest {

	@Test
	public void applyOnceIn30Days() throws Exception {
		AppRunner.startServers();
		BankState state = AppRunner.bank().state();
		for (Iterator<BankState.Tran> it = state.trans.iterator(); it.hasNext();) {
			if ("SetWarrantGoout".equals(it.next().type)) {
				it.remove(); // none booked yet
			}
		}
		MainActivity main = ForeignSteps.transact();
		ForeignCurrencyCertificateActivity form = (ForeignCurrencyCertificateActivity) ExchangeSteps.openTile(main, R.id.tv_wbxdz);

		form.findViewById(R.id.ray_fcca_country).performClick();
		Activity countries = AppRunner.next();
		AppRunner.run(500);
		ListView list = (ListView) countries.findViewById(R.id.country_lvcountry);
		shadowOf((AdapterView<?>) list).performItemClick(0);
		AppRunner.run(500);
		MineSteps.returnResult(form, countries);

		form.findViewById(R.id.ray_fcca_bill).performClick();
		Activity bills = AppRunner.next();
		shadowOf((AdapterView<?>) bills.findViewById(R.id.gv_hp_bill)).performItemClick(0);
		AppRunner.run(500);
		MineSteps.returnResult(form, bills);

		ExchangeSteps.type(form, R.id.edt_fcca_cname, "张三");
		ExchangeSteps.type(form, R.id.edt_fcca_uname, "ZHANG SAN");
		ExchangeSteps.type(form, R.id.edt_fcca_protection, "E12345678");
		ExchangeSteps.type(form, R.id.edt_fcca_money, "8000");
		ExchangeSteps.type(form, R.id.text_fcca_userphone, "13800138000");
		form.findViewById(R.id.button_fcca_next).performClick();
		AppRunner.run(300);
		PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		confirm.getContentView().findViewById(R.id.tv_forgin_confirm).performClick();
		AppRunner.run(2000);
		Activity done = AppRunner.next();
		assertTrue(done instanceof ForeignDraftSuccessActivity);
		BankState.Tran t = state.trans.get(state.trans.size() - 1);
		assertEquals("SetWarrantGoout", t.type);
		assertEquals("8000.00", t.amount);

		// a second application: the screen finds the one just booked and offers the records
		ExchangeSteps.openTile(main, R.id.tv_wbxdz);
		assertTrue(ShadowDialog.getLatestDialog() instanceof ConfigDialog && ShadowDialog.getLatestDialog().isShowing());
	}
}
