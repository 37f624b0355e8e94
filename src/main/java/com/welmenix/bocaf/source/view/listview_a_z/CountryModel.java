package com.welmenix.bocaf.source.view.listview_a_z;

import com.welmenix.bocaf.source.app.IApplication;

import java.io.Serializable;

/**
 * A country of R.array.countrys ("code2:code3:name:code4"), with the pinyin index letter of its
 * name. The lookups search IApplication.countryModelList and give null when nothing matches.
 */
public class CountryModel implements Serializable {

	private static final long serialVersionUID = 1L;

	public String countryName;
	public String country2Code;
	public String country3Code;
	public String country4Code;
	public String firstLetter;

	/** Name of the country with this 3-letter code; callers also pass 2-letter codes. */
	public static String getCountryNameByCode3(String code) {
		// A null code or a null country list gives null.
		if (code == null || IApplication.countryModelList == null) {
			return null;
		}
		for (CountryModel model : IApplication.countryModelList) {
			// Either code matches, so a 2-letter code also finds the name. The first match wins.
			if (code.equals(model.country3Code) || code.equals(model.country2Code)) {
				return model.countryName;
			}
		}
		return null;
	}

	/** The 4th code of the country with this name. */
	public static String getCode4CountryName(String countryName) {
		if (countryName == null || IApplication.countryModelList == null) {
			return null;
		}
		for (CountryModel model : IApplication.countryModelList) {
			// The name must match exactly, case included; the first country with that name wins.
			if (countryName.equals(model.countryName)) {
				return model.country4Code;
			}
		}
		return null;
	}

}
