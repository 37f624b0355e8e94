package com.welmenix.bocaf.source.adapter;

import android.content.Context;

import com.welmenix.bocaf.source.bean.CountryBean;

import java.util.ArrayList;

/**
 * The bill grid of the foreign draft query, with the last chosen bill marked.
 */
public class WaihuiChaXunAdapter extends BillOrderAdapter {

	public WaihuiChaXunAdapter(Context context, ArrayList<CountryBean> list, int lastclick) {
		super(context, list, selected(lastclick));
	}

	/**
	 * The base adapter takes marked positions as strings; lastclick 3 gives ["3"]. This is shared
	 * with WaihuiChaXunNewAdapter.
	 */
	static ArrayList<String> selected(int lastclick) {
		ArrayList<String> selPos = new ArrayList<String>();
		selPos.add(String.valueOf(lastclick));
		return selPos;
	}
}
