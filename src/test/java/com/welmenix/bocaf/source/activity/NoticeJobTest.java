/*
 * Drives the notice flow from end to end. The signed-in main screen starts with an unread marker
 * in two places. The test opens the notice list and opens each of its two rows in turn in the
 * detail screen, waiting for each picture and checking title, content and bitmap. It then pauses
 * and resumes the main screen and expects both markers gone: badge reads one of them, and the
 * other is the dot view's visibility.
 */
package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Instrumentation;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start loads the bank's notices (red dot on 我的) → 我的 → 通知 → each one read in ShowMessage; the dots go. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobTest {

	/**
	 * True when the view with id 16 has a drawable in compound slot 2, the right-hand one in
	 * Android's left, top, right, bottom order; the test treats that drawable's presence as the
	 * unread badge.
	 */
	private static boolean badge(MainActivity main) {
		return ((TextView) main.findViewById(16)).getCompoundDrawables()[2] != null;
	}

	@Test
	public void readNoticesClearsTheBadge() throws Exception {
		MainActivity main = MineSteps.signedInMine("lisi01", "lisi2016");
		assertEquals(true, badge(main));
		assertEquals(View.VISIBLE, main.findViewById(R.id.dot_red_unread).getVisibility());

		MineNoticeActivity notices = (MineNoticeActivity) MineSteps.open(main, R.id.rl_notice);
		ListView list = (ListView) notices.findViewById(R.id.lv_messages);
		// The count of two is also the loop bound below, so a list fixture of another size needs
		// both values changed.
		assertEquals(2, list.getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			list.performItemClick(list.getChildAt(i), i, i);
			ShowMessageActivity show = (ShowMessageActivity) AppRunner.next();
			// Polls at most 20 times at 200 ms each, so the picture gets up to 4 s of app time
			// before the bitmap check runs.
			for (int t = 0; t < 20 && ((ImageView) show.findViewById(R.id.imageView_pic)).getDrawable() == null; t++) {
				AppRunner.run(200); // the notice's picture comes in on a thread of its own
			}
			String title = ((TextView) show.findViewById(R.id.tv_title)).getText().toString();
			// The shown title must equal the name of the item at the same index in the activity's
			// own list, so clicking row i opens item i.
			assertEquals(notices.list.get(i).getName(), title);
			assertNotNull(((TextView) show.findViewById(R.id.tv_content)).getText());
			assertNotNull(((BitmapDrawable) ((ImageView) show.findViewById(R.id.imageView_pic)).getDrawable()).getBitmap());
			show.finish();
		}
		// back on 我的: nothing unread
		Instrumentation host = new Instrumentation();
		// The pause and resume pair replays coming back to the screen, so any unread refresh done
		// on resume runs; the 500 ms run lets it complete before the checks.
		host.callActivityOnPause(main);
		host.callActivityOnResume(main);
		AppRunner.run(500);
		assertEquals(View.GONE, main.findViewById(R.id.dot_red_unread).getVisibility());
		assertEquals(false, badge(main));
	}
}
