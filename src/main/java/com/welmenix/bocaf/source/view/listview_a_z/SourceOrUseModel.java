package com.welmenix.bocaf.source.view.listview_a_z;

import android.app.Activity;

import com.welmenix.bocaf.source.utils.FormationOrgProductData;

import java.util.ArrayList;
import java.util.List;

/**
 * A fund source (结汇, type "S") or use (购汇, type "U"): its name, its code on the wire, and the
 * customer types and ID types ("/"-separated codes) it is offered to. The lists are those of
 * FormationOrgProductData; the source list is picked by the customer type code.
 */
public class SourceOrUseModel {

	/** Source list used when no customer type is at hand (the full one). */
	private static final String ALL_SOURCES = "01";

	private int nameResId;
	private String numberCode;
	private String custTypes;
	private String idTypes;

	public SourceOrUseModel(int nameResId, String numberCode, String custTypes, String idTypes) {
		this.nameResId = nameResId;
		this.numberCode = numberCode;
		this.custTypes = custTypes;
		this.idTypes = idTypes;
	}

	/** Name ids of the sources offered to this customer type and ID type, three to a row. */
	public static int[][] getSources(String status, String idType) {
		// Only "01" and "02" have a list; any other code would cache an empty one.
		String textType = "02".equals(status) ? status : ALL_SOURCES;
		// Rows are still filtered by the given status, so an unlisted status matches only models
		// whose custTypes name it.
		return toRows(FormationOrgProductData.getSourceList(textType), status, idType);
	}

	/** Name ids of the uses offered to this customer type and ID type, three to a row. */
	public static int[][] getUses(String status, String idType) {
		return toRows(FormationOrgProductData.getUsesList(), status, idType);
	}

	/** Code of the source ("S") or use ("U") shown under this name, or "" if none. */
	public static String getNumberCodeBySourceName(Activity activity, String name, String type) {
		for (SourceOrUseModel model : listOf(type)) {
			// The name is compared with the current locale's string, so it must come from the same
			// resources.
			if (activity.getString(model.nameResId).equals(name)) {
				return model.numberCode;
			}
		}
		return "";
	}

	/** Name of a source or use code; tranType "11" (购汇) names a use, any other a source. */
	public static String getNameByNo(String no, String tranType, Activity activity) {
		// Source codes are looked up in the full source list, whatever the customer type.
		for (SourceOrUseModel model : listOf("11".equals(tranType) ? "U" : "S")) {
			if (model.numberCode.equals(no)) {
				return activity.getString(model.nameResId);
			}
		}
		return "";
	}

	private static List<SourceOrUseModel> listOf(String type) {
		// Any type other than "U" gives the full source list.
		return "U".equals(type) ? FormationOrgProductData.getUsesList()
				: FormationOrgProductData.getSourceList(ALL_SOURCES);
	}

	private static int[][] toRows(List<SourceOrUseModel> list, String status, String idType) {
		List<Integer> ids = new ArrayList<Integer>();
		for (SourceOrUseModel model : list) {
			if (contains(model.custTypes, status) && contains(model.idTypes, idType)) {
				ids.add(model.nameResId);
			}
		}
		// (n + 2) / 3 rounds up: 7 ids make 3 rows.
		int[][] rows = new int[(ids.size() + 2) / 3][];
		for (int i = 0; i < rows.length; i++) {
			// The last row holds only the leftovers: for 7 ids, 7 - 6 = 1.
			rows[i] = new int[Math.min(3, ids.size() - i * 3)];
			for (int j = 0; j < rows[i].length; j++) {
				rows[i][j] = ids.get(i * 3 + j);
			}
		}
		return rows;
	}

	private static boolean contains(String codes, String code) {
		// Each "/"-separated code must match exactly, so "1" does not match "01/02".
		for (String one : codes.split("/")) {
			if (one.equals(code)) {
				return true;
			}
		}
		return false;
	}

}
