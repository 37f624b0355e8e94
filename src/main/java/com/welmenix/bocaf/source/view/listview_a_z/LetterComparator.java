package com.welmenix.bocaf.source.view.listview_a_z;

import java.util.Comparator;

/**
 * Orders countries by the first letter of their pinyin, A to Z; those with no letter go last
 * under "#". Countries with the same letter keep their order (Collections.sort is stable).
 */
public class LetterComparator implements Comparator<CountryModel> {

	@Override
	public int compare(CountryModel o1, CountryModel o2) {
		// This is plain String order, so a lowercase letter would sort after Z yet before "~".
		return letterOf(o1).compareTo(letterOf(o2));
	}

	/** The model's index letter; one with none gets "~", which sorts after Z. */
	static String letterOf(CountryModel model) {
		String letter = model.firstLetter;
		return letter == null || letter.length() == 0 ? "~" : letter;
	}
}
