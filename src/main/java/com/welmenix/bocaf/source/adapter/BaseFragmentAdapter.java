/*
 * Pages through a fixed list of fragments and supplies a title and an icon resource for each page
 * index. All three arrays are read by the same index, so titles and imageIndes need at least as
 * many entries as frArrayList.
 */
package com.welmenix.bocaf.source.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welmenix.bocaf.source.view.viewpage.IconPagerAdapter;

import java.util.ArrayList;

/**
 * 多表切换page Adapter
 * 
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter implements
		IconPagerAdapter {
	private String[] titles;
	private int[] imageIndes;
	private ArrayList<Fragment> frArrayList;

	public BaseFragmentAdapter(FragmentManager fm,
			ArrayList<Fragment> frArrayList, int[] imageIndes, String[] titles) {
		super(fm);
		this.titles = titles;
		this.imageIndes = imageIndes;
		this.frArrayList = frArrayList;
	}

	@Override
	public int getIconResId(int index) {
		return imageIndes[index];
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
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
