/*
 * Covers unlocking with a gesture stored from an earlier session. The @Before step puts into
 * preferences what a sign-in and a gesture set-up leave behind, and then clears the in-memory
 * user. A correct unlock therefore has to bring that user back. The second test checks that five
 * wrong draws delete the gesture and send the user back to sign in.
 */
package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.utils.LocusPassWordUtil;
import com.welmenix.bocaf.source.utils.SharedPreferencesUtil;
import com.welmenix.bocaf.source.view.LocusPassWordView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Unlock with the gesture at start and after 5 minutes away; 5 wrong gestures → sign in again. */
@RunWith(RobolectricTestRunner.class)
public class GestureUnlockJobTest {

	/** What the app keeps after a sign-in and a gesture set-up. */
	@Before
	public void signedInWithGesture() throws Exception {
		AppRunner.startServers();
		Context app = RuntimeEnvironment.getApplication();
		// The first-entry flag is cleared so that the splash screen goes to the lock screen rather
		// than to the guide.
		SharedPreferencesUtil.getInstance(app).setFristEntryAppFlag(false);
		SharedPreferencesUtil.getInstance(app).setHandPassword(true);
		LocusPassWordUtil.resetPassWord(app, "0,3,6,7,8", false);
		IApplication.userid = "zhangsan";
		// setUserData saves whatever IApplication.userid holds at this moment, which is why the id
		// is set just before and cleared just after.
		LocusPassWordUtil.setUserData(app);
		IApplication.userid = "";
	}

	@Test
	public void unlockAtStartAndAfterFiveMinutesAway() throws Exception {
		Robolectric.buildActivity(SplashActivity.class).setup();
		// The 2500 ms run covers the splash screen's delay before it starts the lock screen.
		AppRunner.run(2500);
		MineGesturePwdActivity lock = (MineGesturePwdActivity) AppRunner.next();
		LoginJobTest.draw((LocusPassWordView) lock.findViewById(R.id.mLocusPassWordView), 0, 1, 2, 3);
		TextView hint = (TextView) lock.findViewById(R.id.tvNoSetPassword);
		// One wrong draw out of the five allowed leaves four tries.
		assertTrue(hint.getText().toString().contains("您还可以输入4次"));
		LoginJobTest.draw((LocusPassWordView) lock.findViewById(R.id.mLocusPassWordView), 0, 3, 6, 7, 8);
		assertEquals("解锁成功", hint.getText().toString());
		// The id was cleared in @Before, so seeing it here shows that unlocking restored the saved
		// user.
		assertEquals("zhangsan", IApplication.userid);
		Intent main = AppRunner.nextIntent();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

		ActivityController<MineCollectionActivity> away = Robolectric.buildActivity(MineCollectionActivity.class).setup();
		away.pause().stop();
		// The stored lastTime is pushed six minutes back, past the five-minute limit, while the
		// screen is stopped; the restart that follows reads it and asks for the gesture.
		lock.getSharedPreferences("GusturePassword", 0).edit().putLong("lastTime", System.currentTimeMillis() - 6 * 60 * 1000).commit();
		away.restart().start().resume();
		Intent again = AppRunner.nextIntent();
		assertEquals(MineGesturePwdActivity.class.getName(), again.getComponent().getClassName());
		Activity relock = AppRunner.open(again);
		LoginJobTest.draw((LocusPassWordView) relock.findViewById(R.id.mLocusPassWordView), 0, 3, 6, 7, 8);
		// On a relock, the right gesture finishes the lock screen and returns to the screen
		// underneath instead of opening Main.
		assertTrue(relock.isFinishing());
	}

	@Test
	public void fiveWrongGesturesAskForSignIn() throws Exception {
		// The lock screen is built directly without the splash; the gesture it checks against is
		// the one stored in @Before.
		MineGesturePwdActivity lock = Robolectric.buildActivity(MineGesturePwdActivity.class).setup().get();
		for (int i = 0; i < 5; i++) {
			LoginJobTest.draw((LocusPassWordView) lock.findViewById(R.id.mLocusPassWordView), 4, 5, 8, 7);
		}
		Intent alert = shadowOf(lock).getNextStartedActivityForResult().intent;
		assertEquals("您输入手势密码错误已达5次，系统已将手势密码删除，请重新登录", alert.getStringExtra("msg"));
		Activity alertScreen = AppRunner.open(alert);
		assertEquals(View.GONE, alertScreen.findViewById(R.id.button_cancel).getVisibility()); // no 取消 unless asked
		alertScreen.findViewById(R.id.button_ok).performClick();
		// The alert's result is handed back by hand, because the test harness does not deliver it
		// to the lock screen.
		shadowOf(lock).receiveResult(alert, shadowOf(alertScreen).getResultCode(), null);

		Intent login = AppRunner.nextIntent();
		assertEquals(LoginOrRegisterActivity.class.getName(), login.getComponent().getClassName());
		assertTrue(login.getBooleanExtra("isForgetPassword", false));
		// After five failures the stored gesture reads as empty.
		assertEquals("", LocusPassWordUtil.getPassword(lock));
	}
}
