/*
 * Robolectric tests of PullToRefreshListView, driven by synthetic vertical drags on a view laid
 * out at 480 x 800. They check which refresh callback each drag produces under Mode.BOTH and
 * Mode.PULL_FROM_END. They also check that a drag during a running refresh is ignored and that
 * onRefreshComplete lets the next drag refresh again. Each test lays the view out before its first
 * pull.
 */
package com.welmenix.bocaf.source.view.pulltorefresh;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PullToRefreshListViewTest {

	@Test
	public void pullDownAndPullUpCallListener2() {
		Application app = RuntimeEnvironment.getApplication();
		PullToRefreshListView list = new PullToRefreshListView(app);
		list.setMode(PullToRefreshBase.Mode.BOTH);
		final List<String> calls = new ArrayList<String>();
		list.setOnRefreshListener2(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				calls.add("down");
			}

			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				calls.add("up");
			}
		});
		// The adapter goes on the inner ListView returned by getRefreshableView, not on the
		// wrapper.
		list.getRefreshableView().setAdapter(new ArrayAdapter<String>(app,
				android.R.layout.simple_list_item_1, new String[] { "a", "b" }));
		// the loading header and footer are rows of the list
		assertEquals(4, list.getRefreshableView().getAdapter().getCount());
		layout(list);

		// A drag from y = 100 to 500 moves 400 px down and fires onPullDownToRefresh.
		pull(list, 100, 500);
		assertEquals("[down]", calls.toString());
		pull(list, 600, 300); // still refreshing: ignored
		assertEquals(1, calls.size());

		list.onRefreshComplete();
		layout(list);
		// Dragging up from 700 to 200 calls onPullUpToRefresh, the other direction that BOTH
		// allows.
		pull(list, 700, 200);
		assertEquals("[down, up]", calls.toString());
	}

	@Test
	public void shortPullOrWrongModeRefreshesNothing() {
		Application app = RuntimeEnvironment.getApplication();
		PullToRefreshListView list = new PullToRefreshListView(app);
		// PULL_FROM_END allows only upward drags, so the downward drag that follows is ignored.
		list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		final List<String> calls = new ArrayList<String>();
		// With the single-method OnRefreshListener, any allowed pull reports to onRefresh.
		list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				calls.add("refresh");
			}
		});
		layout(list);
		pull(list, 100, 500); // pull-down not allowed
		// 20 px up (700 to 680) is too little to refresh, while 400 px up (700 to 300) is enough.
		pull(list, 700, 680); // too short
		assertEquals(0, calls.size());
		pull(list, 700, 300);
		assertEquals("[refresh]", calls.toString());
	}

	private static void layout(View v) {
		v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 480, 800);
	}

	private static void pull(View v, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
				MotionEvent.ACTION_UP };
		// Four events are sent: DOWN at fromY, a MOVE one tenth of the way, a MOVE at toY, and UP
		// there. For example, 100 to 500 gives 100, 140, 500 and 500.
		float[] ys = { fromY, fromY + (toY - fromY) / 10, toY, toY };
		for (int i = 0; i < actions.length; i++) {
			// Event times are 50 ms apart starting at t, and x stays at 200, so the drag is purely
			// vertical.
			MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], 200, ys[i], 0);
			v.dispatchTouchEvent(e);
			e.recycle();
		}
	}
}
