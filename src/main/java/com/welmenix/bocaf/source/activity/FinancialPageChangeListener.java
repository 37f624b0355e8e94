/*
 * Only onPageSelected acts: it marks the item in the gallery adapter and scrolls the gallery to
 * the same index. For this to work, the pager and the gallery must list pages in the same order.
 */
package com.welmenix.bocaf.source.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the gallery on the page that the pager shows.
 */
class FinancialPageChangeListener implements ViewPager.OnPageChangeListener {
	final FinancialToolActivity activity;

	FinancialPageChangeListener(FinancialToolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.mGalleryAdapter.setSelectItem(position);
		activity.glFinancial.setSelection(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
