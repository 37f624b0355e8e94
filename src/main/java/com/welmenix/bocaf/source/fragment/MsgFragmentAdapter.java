package com.welmenix.bocaf.source.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of the 资讯 tab. A page's fragment is added to the manager under its class's simple name,
 * as MsgMainFragment's onPageSelected does, and its view is shown in the pager.
 */
public class MsgFragmentAdapter extends PagerAdapter {

	private FragmentManager fm;
	private List<BaseMsgFragment> fList;

	public MsgFragmentAdapter(FragmentManager fm, List<BaseMsgFragment> fList) {
		this.fm = fm;
		this.fList = fList;
	}

	@Override
	public int getCount() {
		return fList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page's key object.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		BaseMsgFragment fragment = fList.get(position);
		if (!fragment.isAdded()) {
			// Added without a container and tagged by simple class name, so two pages of one class
			// would share a tag.
			fm.beginTransaction().add(fragment, fragment.getClass().getSimpleName()).commit();
			// Runs the add now so the fragment's view exists before getView below.
			fm.executePendingTransactions();
		}
		View view = fragment.getView();
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only the view is removed; the fragment stays added, so instantiateItem reuses it without
		// another add.
		container.removeView((View) object);
	}
}
