/*
 * Sets a gesture just after signing in, then changes it from the same 我的 row. The change screen
 * works as a sequence driven only by draws. Each draw moves the hint to its next state, and a
 * failed step does not move the sequence on. A gesture is stored as its dot indices joined by
 * commas, as LocusPassWordUtil.getPassword returns it.
 */
package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.utils.LocusPassWordUtil;
import com.welmenix.bocaf.source.view.LocusPassWordView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Set the gesture after sign-in, then change it from 我的 (old one checked, too short, mismatch). */
@RunWith(RobolectricTestRunner.class)
public class GestureSetJobTest {

	@Test
	public void setThenChangeTheGesture() throws Exception {
		LoginOrRegisterActivity login = LoginJobTest.openFromMine(R.id.rl_gesturePwd);
		LoginJobTest.signIn(login, "zhangsan", "abc12345");
		MineSetGesturePwdActivity set = (MineSetGesturePwdActivity) AppRunner.next();
		assertEquals("设置手势密码", ((TextView) set.findViewById(R.id.tv_set_gesture_show)).getText().toString());
		LocusPassWordView lock = (LocusPassWordView) set.findViewById(R.id.lpwv_set_gesture);
		// The first draw enters the gesture and the second confirms it; only after both does it
		// get stored.
		LoginJobTest.draw(lock, 0, 1, 2, 5, 8);
		LoginJobTest.draw(lock, 0, 1, 2, 5, 8);
		assertEquals("0,1,2,5,8", LocusPassWordUtil.getPassword(set));
		AppRunner.run(500);
		// The queue of started screens is drained so that the next AppRunner.next returns the
		// change screen and not a screen from the set-up.
		while (AppRunner.nextIntent() != null) {
			// the screens started after setting it
		}

		// main is the MainActivity that LoginJobTest.openFromMine built and kept in its static
		// field.
		LoginJobTest.main.findViewById(R.id.rl_gesturePwd).performClick();
		MineSetGesturePwdActivity change = (MineSetGesturePwdActivity) AppRunner.next();
		TextView hint = (TextView) change.findViewById(R.id.tv_set_gesture_show);
		assertEquals("修改手势密码", hint.getText().toString());
		lock = (LocusPassWordView) change.findViewById(R.id.lpwv_set_gesture);
		// On a change, the first draw is checked against the stored gesture; 3,4,5,8 is not the
		// gesture stored above.
		LoginJobTest.draw(lock, 3, 4, 5, 8);
		assertEquals(change.getString(R.string.originalPasswordInputError), hint.getText().toString());
		// Two dots give the too-short hint, even though they begin the stored gesture.
		LoginJobTest.draw(lock, 0, 1);
		assertEquals(change.getString(R.string.handpasswordless), hint.getText().toString());
		LoginJobTest.draw(lock, 0, 1, 2, 5, 8);
		assertEquals(change.getString(R.string.inputNewPassword), hint.getText().toString());
		LoginJobTest.draw(lock, 6, 7, 8, 5);
		assertEquals(change.getString(R.string.resetInputNewPassword), hint.getText().toString());
		// The second draw differs in its last dot (4 instead of 5), so the new gesture is refused.
		LoginJobTest.draw(lock, 6, 7, 8, 4);
		assertEquals(change.getString(R.string.newPasswordInputError), hint.getText().toString());
		// After the mismatch the new gesture has to be drawn twice again before it is saved.
		LoginJobTest.draw(lock, 6, 7, 8, 5);
		LoginJobTest.draw(lock, 6, 7, 8, 5);
		assertEquals("6,7,8,5", LocusPassWordUtil.getPassword(change));
		assertEquals("手势密码修改成功", ShadowToast.getTextOfLatestToast());
	}
}
