/*
 * Jumps the country list to the first entry for the letter touched on the side index bar.
 */
package com.welmenix.bocaf.source.activity;

import com.welmenix.bocaf.source.view.listview_a_z.SideBar;

class CountrySideBarListener implements SideBar.OnTouchingLetterChangedListener {
	final CountryActivity activity;

	CountrySideBarListener(CountryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTouchingLetterChanged(String s) {
		// 该字母首次关于的位置
		int position = activity.adapter.getPosForASCII(s.charAt(0));
		// A position of -1 means no entry starts with that letter, so the list selection is left
		// unchanged.
		if (position != -1) {
			activity.sortListView.setSelection(position);
		}
	}

}
