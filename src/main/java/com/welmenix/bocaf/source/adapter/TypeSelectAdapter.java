/*
 * Lists string options as centered TextView rows. setData swaps in a new array and a tag, then
 * refreshes the list. The tag decides whether each row shows its whole string or only the part
 * after the first colon.
 */
package com.welmenix.bocaf.source.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.IApplication;

public class TypeSelectAdapter extends BaseAdapter {
	private Context mContext = null;
	/**
	 * Starts as an empty array, so getCount is 0 before setData; passing null to setData makes
	 * getCount throw.
	 */
	private String mArrays[] = new String[]{};
	private int mTag;

	public TypeSelectAdapter(Context context) {
		mContext = context;
	}

	public void setData(String[] array, int tag) {
		mArrays = array;
		mTag = tag;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mArrays.length;
	}

	@Override
	public String getItem(int position) {
		return mArrays[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView label = null;
		if (convertView == null) {
			label = new TextView(mContext);
			// Vertical padding is IApplication.margin plus 4 pixels on each side.
			label.setPadding(0, IApplication.margin + 4, 0, IApplication.margin + 4);
			label.setLayoutParams(new AbsListView.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			label.setTextSize(15);
			label.setTextColor(mContext.getResources().getColor(R.color.color_black50));
			label.setGravity(Gravity.CENTER);
			convertView = label;
		} else {
			label = (TextView) convertView;
		}
		String fullText = mArrays[position];
		// An empty or null entry returns the row untouched, so a recycled row keeps its previous
		// text.
		if (TextUtils.isEmpty(fullText)) {
			return convertView;
		}
		switch (mTag) {
		// Tags 14 and 16 show the full string.
		case 14:
		case 16:
			label.setText(fullText);
			break;
		default:
			// Keeps the text after the first colon, so "A:B:C" shows "B:C"; with no colon, indexOf
			// gives -1 and the full string is shown.
			String rightText = fullText.substring(fullText.indexOf(":") + 1,
					fullText.length());
			label.setText(rightText);
			break;
		}
		return convertView;

	}

}
