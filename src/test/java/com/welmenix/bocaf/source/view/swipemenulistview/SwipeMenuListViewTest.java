/*
 * Robolectric test of SwipeMenuListView. A menu creator gives each row one item 100 px wide, and a
 * horizontal swipe on the second visible row opens its menu. A click on that item reaches
 * OnMenuItemClickListener with the row position, item index and title, and closes the row.
 * Finally, reusing an open row for another position requests a fresh layout.
 */
package com.welmenix.bocaf.source.view.swipemenulistview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeMenuListViewTest {

	@Test
	public void swipedRowMenuClickReachesListener() {
		final Application app = RuntimeEnvironment.getApplication();
		SwipeMenuListView list = new SwipeMenuListView(app);
		list.setMenuCreator(new SwipeMenuCreator() {
			public void create(SwipeMenu menu) {
				SwipeMenuItem item = new SwipeMenuItem(app);
				// The background is passed as a color resource id.
				item.setBackground(android.R.color.holo_red_dark);
				item.setWidth(100);
				item.setTitle("删除");
				item.setTitleSize(15);
				item.setTitleColor(Color.WHITE);
				menu.addMenuItem(item);
			}
		});
		final List<String> clicks = new ArrayList<String>();
		list.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
				clicks.add(position + ":" + index + ":" + menu.items.get(index).title);
				return false;
			}
		});
		list.setAdapter(new ArrayAdapter<String>(app, android.R.layout.simple_list_item_1,
				new String[] { "a", "b", "c" }));
		layout(list);

		// The expected "1:" in the click record shows that this second child is the row for
		// position 1.
		SwipeMenuListView.MenuRow row = (SwipeMenuListView.MenuRow) list.getChildAt(1);
		// Touches go to the list at the row's vertical middle, so the list routes them to that
		// row.
		float y = (row.getTop() + row.getBottom()) / 2f;
		// Moving x from 400 to 250 drags 150 px left. That is more than the menu's 100 px width,
		// so the row ends open at offset 100.
		touch(list, MotionEvent.ACTION_DOWN, 400, y);
		touch(list, MotionEvent.ACTION_MOVE, 350, y);
		touch(list, MotionEvent.ACTION_MOVE, 250, y);
		touch(list, MotionEvent.ACTION_UP, 250, y);
		assertEquals(100, row.offset);

		layout(list);
		row.menuView.getChildAt(0).performClick();
		assertEquals("[1:0:删除]", clicks.toString());
		assertEquals(0, row.offset);

		// an open row that is bound again for another position is laid out closed
		row.setOffset(100);
		layout(list);
		// Passing the open row as convertView for position 2 must reset it, which shows as a
		// pending layout request.
		list.getAdapter().getView(2, row, list);
		assertTrue(row.isLayoutRequested());
	}

	private static void layout(View v) {
		v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 480, 800);
	}

	private static void touch(View v, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}
}
