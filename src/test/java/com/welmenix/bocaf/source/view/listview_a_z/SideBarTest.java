/*
 * Two Robolectric tests. The first drives SideBar with synthetic touches and checks both the
 * letters reported to its listener and the popup TextView. The second sorts CountryModel rows with
 * LetterComparator and finds where each letter's section starts through
 * CountryAdapter.getPosForASCII.
 */
package com.welmenix.bocaf.source.view.listview_a_z;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SideBarTest {

	@Test
	public void touchedLetterIsReportedAndShown() {
		Application app = RuntimeEnvironment.getApplication();
		SideBar bar = new SideBar(app);
		TextView popup = new TextView(app);
		bar.setTextView(popup);
		final List<String> letters = new ArrayList<String>();
		bar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			public void onTouchingLetterChanged(String s) {
				letters.add(s);
			}
		});
		// 27 letters (A-Z, #) on 270 px: 10 px each
		bar.measure(View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(270, View.MeasureSpec.EXACTLY));
		bar.layout(0, 0, 30, 270);
		// With 10 px per letter, y = 25 falls in the third band (20 to 30), so the letter is C.
		touch(bar, MotionEvent.ACTION_DOWN, 25);
		assertEquals("C", popup.getText().toString());
		assertEquals(View.VISIBLE, popup.getVisibility());
		// y = 265 is in the last band (260 to 270), which holds #. The UP at the same spot adds no
		// further letter, since the list ends up as only C and #.
		touch(bar, MotionEvent.ACTION_MOVE, 265);
		touch(bar, MotionEvent.ACTION_UP, 265);
		assertEquals(Arrays.asList("C", "#"), letters);
		// After UP the popup is hidden with INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, popup.getVisibility());
	}

	private static void touch(View v, int action, float y) {
		long t = SystemClock.uptimeMillis();
		// The event is at x = 15, the middle of the 30 px wide bar, with meta state 0. It is
		// recycled back to the pool after dispatch.
		MotionEvent e = MotionEvent.obtain(t, t, action, 15, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	@Test
	public void countriesSortByLetterAndAdapterFindsEachLetter() {
		List<CountryModel> list = new ArrayList<CountryModel>();
		list.add(country("英国", "Y"));
		// A row with a null first letter sorts after every lettered row, and the adapter finds it
		// under '#'.
		list.add(country("?", null));
		list.add(country("澳大利亚", "A"));
		list.add(country("美国", "M"));
		list.add(country("阿联酋", "A"));
		Collections.sort(list, new LetterComparator());
		StringBuilder names = new StringBuilder();
		for (CountryModel m : list) {
			names.append(m.countryName).append(' ');
		}
		// Rows with the same letter keep their insertion order, because Collections.sort is
		// stable: 澳大利亚 was added before 阿联酋.
		assertEquals("澳大利亚 阿联酋 美国 英国 ? ", names.toString());

		CountryAdapter adapter = new CountryAdapter(RuntimeEnvironment.getApplication(), list);
		// getPosForASCII gives the index of the first row with that letter. M is at 2 and the
		// null-letter row is at 4. A letter with no row, such as B, gives -1.
		assertEquals(2, adapter.getPosForASCII('M'));
		assertEquals(4, adapter.getPosForASCII('#'));
		assertEquals(-1, adapter.getPosForASCII('B'));
	}

	private static CountryModel country(String name, String letter) {
		CountryModel m = new CountryModel();
		m.countryName = name;
		m.firstLetter = letter;
		return m;
	}
}
