/*
 * Adapts a list of CountryModel into rows built in code, each a vertical pair of a grey letter bar
 * and a name. Rows are reused through a ViewHolder kept in the row's tag, and each bind checks
 * whether its position is the first of its letter.
 */
package com.welmenix.bocaf.source.view.listview_a_z;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the country list: the name, with the index letter above the first country of each
 * letter.
 */
public class CountryAdapter extends BaseAdapter {

	private final Context context;
	private List<CountryModel> list;

	public CountryAdapter(Context context, List<CountryModel> list) {
		this.context = context;
		this.list = list;
	}

	/** Shows another (filtered) list. */
	public void updateListView(List<CountryModel> list) {
		// Keeps the given list itself, not a copy, and redraws the rows.
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public CountryModel getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** The first position whose letter is c, or -1 if none ('#' finds those with no letter). */
	public int getPosForASCII(char c) {
		// A linear scan, run once for each bound row; a null or empty letter counts as '#', the
		// same rule getView uses for the letter it shows.
		for (int i = 0; i < getCount(); i++) {
			String letter = list.get(i).firstLetter;
			char first = letter == null || letter.length() == 0 ? '#' : letter.charAt(0);
			if (first == c) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			LinearLayout row = new LinearLayout(context);
			row.setOrientation(LinearLayout.VERTICAL);
			holder = new ViewHolder();
			holder.letter = newText(row, 14, Color.parseColor("#EEEEEE"), Color.GRAY);
			holder.name = newText(row, 16, Color.TRANSPARENT, Color.BLACK);
			row.setTag(holder);
			convertView = row;
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CountryModel model = list.get(position);
		String letter = model.firstLetter == null || model.firstLetter.length() == 0 ? "#"
				: model.firstLetter;
		holder.letter.setText(letter);
		// The bar shows only on the first row with this letter, so rows must be sorted by letter
		// for each letter to head one group; with letters A, A, B, rows 0 and 2 show bars.
		holder.letter.setVisibility(position == getPosForASCII(letter.charAt(0)) ? View.VISIBLE
				: View.GONE);
		holder.name.setText(model.countryName);
		return convertView;
	}

	private TextView newText(LinearLayout row, int sp, int background, int color) {
		TextView text = new TextView(context);
		// 10 dp in pixels for the sides, and half that above and below.
		int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
				context.getResources().getDisplayMetrics());
		text.setPadding(pad, pad / 2, pad, pad / 2);
		text.setTextSize(sp);
		text.setTextColor(color);
		text.setBackgroundColor(background);
		row.addView(text);
		return text;
	}

	private static class ViewHolder {
		TextView letter;
		TextView name;
	}
}
