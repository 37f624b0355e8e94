/*
 * Lays out LocusPassWordView at 300x300 and draws patterns on it by sending a down, moves and an
 * up through onTouchEvent. Each listener appends one line to told, so a test reads which callback
 * fired and with what text. The mode flag set before drawing picks the callback: first mode
 * reports compare, and second then third mode report check and then complete. verifyPassword is
 * checked against the pattern stored by LocusPassWordUtil.
 */
package com.welmenix.bocaf.source.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.utils.LocusPassWordUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Patterns drawn on the 3x3 grid (300x300 px: dot i at 50+100*(i%3), 50+100*(i/3)). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocusPassWordViewTest {

	private LocusPassWordView view;
	private final List<String> told = new ArrayList<String>();

	@Before
	public void setUp() {
		view = new LocusPassWordView(RuntimeEnvironment.getApplication());
		// Measuring and laying out give the view its size, and so the dot positions the touch
		// coordinates have to hit.
		view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 300, 300);
		view.setOnCompareListener(new LocusPassWordView.OnCompareListener() {
			public void onCompare(String password) {
				told.add("compare " + password);
			}
		});
		view.setOnCheckListener(new LocusPassWordView.onCheckListener() {
			public void onCheck(String password) {
				told.add("check " + password);
			}
		});
		view.setOnCompleteListener(new LocusPassWordView.OnCompleteListener() {
			public void onComplete(String lastPwd, String mPassword) {
				told.add("complete " + lastPwd + " " + mPassword);
			}
		});
	}

	private void draw(int... dots) {
		// Every event in one stroke shares the same down and event time.
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < dots.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			touch(t, action, dots[i]);
		}
		// The up event at the last dot's position ends the stroke.
		touch(t, MotionEvent.ACTION_UP, dots[dots.length - 1]);
	}

	private void touch(long t, int action, int dot) {
		// Maps a dot index to its centre: dot 5 gives x = 50 + 100·2 = 250 and y = 50 + 100·1 =
		// 150.
		MotionEvent e = MotionEvent.obtain(t, t, action, 50 + 100 * (dot % 3), 50 + 100 * (dot / 3), 0);
		view.onTouchEvent(e);
		// Recycling returns the event to its pool once the view has handled it.
		e.recycle();
	}

	@Test
	public void checkStepGivesDotsAndSavedPasswordVerifies() {
		view.setFirst(true);
		draw(0, 1, 2, 5);
		assertEquals("compare 0,1,2,5", told.get(0));
		// verifyPassword compares against the stored pattern, so the full pattern passes and its
		// prefix "0,1,2" fails.
		LocusPassWordUtil.resetPassWord(RuntimeEnvironment.getApplication(), "0,1,2,5", false);
		assertTrue(view.verifyPassword("0,1,2,5"));
		assertTrue(!view.verifyPassword("0,1,2"));
	}

	@Test
	public void tooShortPatternIsReportedAsText() {
		view.setFirst(true);
		// Only two dots: compare receives the too-short text in place of the dot list.
		draw(4, 8);
		assertEquals("compare " + RuntimeEnvironment.getApplication().getString(
				R.string.passwordistooshortinputagain), told.get(0));
	}

	@Test
	public void newPasswordThenRepeatGoesToCheckAndComplete() {
		view.setSecond(true);
		draw(6, 4, 2, 5);
		// Second mode is turned off before third is turned on. check carries the first pattern,
		// and complete carries the first and second patterns even though they differ.
		view.setSecond(false);
		view.setThird(true);
		draw(6, 4, 2, 1);
		assertEquals("check 6,4,2,5", told.get(0));
		assertEquals("complete 6,4,2,5 6,4,2,1", told.get(1));
	}
}
