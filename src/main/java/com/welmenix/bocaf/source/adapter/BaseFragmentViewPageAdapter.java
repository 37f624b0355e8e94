/*
 * Pages through the fragments of the given list in order; the page count is the list size, and the
 * constructor signals it by calling notifyDataSetChanged.
 */
package com.welmenix.bocaf.source.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentViewPageAdapter extends FragmentPagerAdapter {
	
	private List<? extends Fragment> frArrayList;
	
	public BaseFragmentViewPageAdapter(FragmentManager fm,List<? extends Fragment> frArrayList) {
		super(fm);
		this.frArrayList = frArrayList;
		this.notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		return frArrayList.get(position);
	}

	@Override
	public int getCount() {
		return frArrayList.size();
	}
	
	
	
}
