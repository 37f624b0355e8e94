package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.IApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 我的 → Etoken → bind a serial number (a bad one is refused by the bank); then unbind it from 我的. */
@RunWith(RobolectricTestRunner.class)
public class EtokenJobTest {

	@Test
	public void bindEtoken() throws Exception {
		MainActivity main = MineSteps.signedInMine("lisi01", "lisi2016");
		// No token is bound at the start, so the binding checked below is this test's own.
		assertNull(AppRunner.bank().state().users.get("lisi01").etokenno);
		EtokenBindActivity bind = (EtokenBindActivity) MineSteps.open(main, R.id.rl_etoken);
		EditText code = (EditText) bind.findViewById(R.id.editText_etoken_code);
		code.setText("12345");
		bind.findViewById(R.id.button_etoken).performClick();
		AppRunner.run(2000);
		// The bank refuses the short serial and nothing is stored.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Etoken序列号不正确"));
		AppRunner.run(4000); // the button ignores a second tap within 500 ms (wall clock)
		code.setText("5550001111");
		bind.findViewById(R.id.button_etoken).performClick();
		AppRunner.run(2000);
		assertEquals("5550001111", AppRunner.bank().state().users.get("lisi01").etokenno);
		assertTrue(IApplication.isBindEtoken);

		// 我的 → 解绑Etoken → confirm
		main.findViewById(R.id.rl_etoken).performClick();
		// With a token bound, the same 我的 tile opens the unbind dialog, and this button confirms
		// it.
		ShadowDialog.getLatestDialog().findViewById(R.id.button_wbxdzsearch).performClick();
		AppRunner.run(2000);
		assertEquals("Etoken解绑成功", ShadowToast.getTextOfLatestToast());
		assertNull(AppRunner.bank().state().users.get("lisi01").etokenno);
		assertFalse(IApplication.isBindEtoken);

		// a token bound meanwhile shows in a new Main whose 我的 opens with the user's name known
		AppRunner.bank().state().users.get("lisi01").etokenno = "5550001111";
		// newProcess resets the app's statics; only the user name is carried into the new Main.
		String name = IApplication.username;
		MineSteps.newProcess();
		IApplication.username = name;
		Robolectric.buildActivity(MainActivity.class).setup().get().onBottomPanelClick(16);
		AppRunner.run(1500);
		// The flag comes from the bank state set above, not from a bind in this process.
		assertTrue(IApplication.isBindEtoken);
	}
}
