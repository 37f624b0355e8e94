package com.welmenix.bocaf.source.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages of a ViewPager from a list of views. The list is kept, not copied: after changing it,
 * notifyDataSetChanged rebuilds every page.
 */
public class BaseViewPageAdapter extends PagerAdapter {

	private ArrayList<View> viewList;

	public BaseViewPageAdapter(ArrayList<View> viewList) {
		this.viewList = viewList;
	}

	@Override
	public int getCount() {
		// A null list counts as no pages.
		return viewList == null ? 0 : viewList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = viewList.get(position);
		// A view can have only one parent, so it is detached from any earlier container or addView
		// throws.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// Every page is treated as changed.
		return POSITION_NONE;
	}
}
