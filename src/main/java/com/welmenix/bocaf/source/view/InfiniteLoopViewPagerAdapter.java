/*
 * Wraps another PagerAdapter so its pages repeat: every position is mapped to the wrapped
 * adapter's position with realPosition, and all other calls are passed on unchanged.
 */
package com.welmenix.bocaf.source.view;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the pages of another adapter over and over: page 100000 (where InfiniteLoopViewPager
 * starts) is its page 0, and positions on either side wrap around.
 */
public class InfiniteLoopViewPagerAdapter extends PagerAdapter {

	private static final int START = 100000;
	private final PagerAdapter adapter;

	public InfiniteLoopViewPagerAdapter(PagerAdapter adapter) {
		this.adapter = adapter;
	}

	private int realPosition(int position) {
		int n = adapter.getCount();
		// Java's % keeps the sign of the left side, so the second "+ n) % n" keeps the result in
		// 0..n-1, e.g. n 3 and position 99998 give -2 % 3 = -2, then (-2 + 3) % 3 = 1.
		return ((position - START) % n + n) % n;
	}

	@Override
	public int getCount() {
		// An empty wrapped adapter reports 0 pages, so no position is requested and realPosition
		// never takes % 0.
		return adapter.getCount() == 0 ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return adapter.instantiateItem(container, realPosition(position));
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		adapter.destroyItem(container, realPosition(position), object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return adapter.isViewFromObject(view, object);
	}

	@Override
	public void startUpdate(ViewGroup container) {
		adapter.startUpdate(container);
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		adapter.finishUpdate(container);
	}

	@Override
	public Parcelable saveState() {
		return adapter.saveState();
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		adapter.restoreState(state, loader);
	}
}
