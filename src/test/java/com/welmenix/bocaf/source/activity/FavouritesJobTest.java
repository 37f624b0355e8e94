/*
 * Seeds two favourites through CollectionDao and opens 收藏 from 我的. It checks that tapping the
 * study article targets the strategy article screen with its id. It then removes both rows by
 * swiping and checks the database, the adapter and the empty state. swipeRemove sends a synthetic
 * touch sequence to the list, so the rows must already be laid out as its children.
 */
package com.welmenix.bocaf.source.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.ProductItemBean;
import com.welmenix.bocaf.source.database.CollectionDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 我的 → 收藏: the saved articles, one opened, both removed by swiping. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesJobTest {

	/** Swipes a row to the left and taps its 取消收藏 button. */
	private static void swipeRemove(ListView list, int row) {
		// Row taken by child index, so the index counts visible child views, not adapter
		// positions.
		ViewGroup r = (ViewGroup) list.getChildAt(row);
		// Touches 20 px from the list's right edge, at the row's vertical centre.
		float y = (r.getTop() + r.getBottom()) / 2f, x = list.getWidth() - 20;
		// Down, a 60 px move, a 400 px move and up, all leftward at one height, as a finger swipe
		// would send them.
		for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, x}, {MotionEvent.ACTION_MOVE, x - 60},
				{MotionEvent.ACTION_MOVE, x - 400}, {MotionEvent.ACTION_UP, x - 400}}) {
			long t = SystemClock.uptimeMillis();
			MotionEvent ev = MotionEvent.obtain(t, t, (int) e[0], e[1], y, 0);
			list.dispatchTouchEvent(ev);
			ev.recycle();
		}
		AppRunner.run(100);
		// The revealed button is the first child of the row's second child and must be visible
		// before the tap.
		View button = ((ViewGroup) r.getChildAt(1)).getChildAt(0);
		assertEquals(View.VISIBLE, button.getVisibility());
		button.performClick();
		AppRunner.run(100);
	}

	@Test
	public void openAndSwipeToRemove() throws Exception {
		MainActivity main = MineSteps.signedInMine("lisi01", "lisi2016");
		CollectionDao dao = new CollectionDao(main);
		dao.insertCollection("abroad_study_strategy_lxbd_1", "选校准备", "留学宝典", "2026-12-01", "留学", "");
		dao.insertCollection("N1", "系统维护通知", "资讯", "2026-12-02", "资讯", "");

		MineCollectionActivity collection = (MineCollectionActivity) MineSteps.open(main, R.id.rl_collect);
		ListView list = (ListView) collection.findViewById(R.id.list_view);
		assertEquals(2, list.getAdapter().getCount());
		// The test does not rely on row order; it finds the study article's index from the first
		// title.
		int strategy = "选校准备".equals(collection.mAdapter.getList().get(0).getTitle()) ? 0 : 1;
		list.performItemClick(list.getChildAt(strategy), strategy, strategy);
		// The intent is only peeked, so the article is not opened and the list stays usable for
		// the swipes.
		Intent open = MineSteps.nextIntent();
		assertEquals(BookrackStrategyInfoActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("abroad_study_strategy_lxbd_1", ((ProductItemBean) open.getSerializableExtra("item_bean")).getId());

		swipeRemove(list, strategy);
		assertNull(dao.queryCollection("abroad_study_strategy_lxbd_1"));
		assertEquals(1, list.getAdapter().getCount());
		// After the first removal the remaining row sits at index 0.
		swipeRemove(list, 0);
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, collection.findViewById(R.id.tv_empty).getVisibility());
		// Emptying the list shows a toast as well as the empty text.
		assertEquals("你暂时还没有相关的收藏！", ShadowToast.getTextOfLatestToast());
	}
}
