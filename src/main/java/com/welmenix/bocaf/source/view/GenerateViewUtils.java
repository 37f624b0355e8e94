/*
 * Builds grids of clickable text buttons inside a LinearLayout from two-dimensional tables of
 * string resource ids, one horizontal row per inner array. It also maps localized country names to
 * three-letter or two-letter codes, and back, using shared [i][j] positions. generateViews first
 * calls setArray, which writes the static arrays and tagValue fields that the build loop then
 * reads, so these must be set in that order. The status and idType overload stores its arguments
 * in static fields that setArray reads for the newer source and use tags. Because all of this
 * state is static, every caller shares it, and each call can overwrite what the previous call set.
 */
package com.welmenix.bocaf.source.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.utils.TagProperty;
import com.welmenix.bocaf.source.view.listview_a_z.SourceOrUseModel;

import java.util.ArrayList;
import java.util.List;

public class GenerateViewUtils {

	/** 钞币种 */
	public static final int MONEYKINDTAG = 11;
	/** 国家 */
	public static final int COUNTRYSTAG = 13;
	/** 钞汇购汇用途 */
    public static final int GHUSESTAG = 15;
    // 购汇资金来源
    public static final int MONEYSOURCETAG = 19;
    // 现汇购汇使用途
    public static final int GHUSESTAG_NEW = 25;
	// 购汇资金来源
	public static final int MONEYSOURCETAG_NEW = 23;
	
	// 充账户资金来源
	public static final int CHARGEMONEYSOURCETAG = 21;
	/** 基数 */
	private static final int BASE = 10;
	
	/**
	 * Holds the tag last chosen by setArray; every view built afterwards carries it inside its
	 * TagProperty.
	 */
	private static int tagValue;
	
	/**
	 * Set only by the six-argument generateViews overload, and kept for later calls; it stays null
	 * until that overload runs.
	 */
	private static String status;
	private static String idType;

	/**
	 * 卖出外汇，钞汇 字符由左往右递增，先行后列，依次排列 参照企业协议储蓄 all { { R.string.str_1,
	 * R.string.str_2 }, { R.string.str_3, R.string.str_4 } }
	 */
	private static int[][] arrays;

	/** 币种 */
	private static int[][] moneyKinds = {
			{ R.string.string_gouhui_bz_usd, R.string.string_gouhui_bz_gbp, R.string.string_gouhui_bz_eur },
			{ R.string.string_gouhui_bz_hkd, R.string.string_gouhui_bz_jpy, R.string.string_gouhui_bz_cad },
			{ R.string.string_gouhui_bz_chf, R.string.string_gouhui_bz_sgd, R.string.string_gouhui_bz_aud },
			{ R.string.string_gouhui_bz_nzd, R.string.string_gouhui_bz_sek, R.string.string_gouhui_bz_dkk },
			{ R.string.string_gouhui_bz_nok, R.string.string_gouhui_bz_mop, R.string.string_gouhui_bz_rub },
			{ R.string.string_gouhui_bz_zar, R.string.string_gouhui_bz_thb, R.string.string_gouhui_bz_php },
			{ R.string.string_gouhui_bz_krw } };

	/** 常汇获得对应国家BZ */
	public static final int[][] countrys = {
			{ R.string.string_gjhchk_aozhou, R.string.string_gjhchk_canada, R.string.string_gjhchk_other_country },
			{ R.string.string_gjhchk_other_area, R.string.string_gjhchk_japan, R.string.string_gjhchk_england } };

	/** 国家与货币码:常汇，大额，异地快速汇款 */
	private static String[][] countryCodes = { { "AUS", "CAN", "EUR" }, { "ZZZ", "JPN", "GBR" } };

	/** 国家与货币码:现钞购汇,现汇非贸易 */
	private static String[][] countryCodes2 = { { "AU", "CA", "EU" }, { "ZZ", "JP", "GB" } };

	/** 钞汇购汇用途 */
	private static int[][] ghUses = {
			{ R.string.string_gouhui_use_jwly, R.string.string_gouhui_use_zfcjxx, R.string.string_gouhui_use_tq },
			{ R.string.string_gouhui_use_swkc, R.string.string_gouhui_use_cj, R.string.string_gouhui_use_cjdj },
			{ R.string.string_gouhui_use_jwjy, R.string.string_gouhui_use_bpgz, R.string.string_gouhui_use_jwyg },
			{ R.string.string_gouhui_use_yngjzzhyf, R.string.string_gouhui_use_jwzxqsjz },
			{ R.string.string_gouhui_use_gjjl, R.string.string_gouhui_use_jwpx, R.string.string_gouhui_use_wplw },
			{ R.string.string_gouhui_use_whlc, R.string.string_gouhui_use_jwzx, R.string.string_gouhui_use_other } };

	/**
	 * 购汇资金来源
	 */
	private static int[][] moneySources = {
			{ R.string.string_jh_money_source_zgbc, R.string.string_jh_money_source_lvyou,
					R.string.string_jh_money_source_tzsy },
			{ R.string.string_jh_money_source_jrhbx, R.string.string_jh_money_source_zxfw,
					R.string.string_jh_money_source_zyql },
			{ R.string.string_jh_money_source_ys, R.string.string_jh_money_source_qtfw,
					R.string.string_jh_money_source_qtjczy } };

	/**
	 * 充值资金来源
	 */
	private static int[][] chargeMoneySources = {
			{ R.string.string_gouhui_bz_cny } };

	/**
	 * 根据国家中文获得国家空码
	 * 
	 * @param countryName
	 * @return
	 */
	public static String getCodeByCountryName(String countryName, Activity activity) {
		// The name is compared with each resolved resource string, and the matching [i][j] indexes
		// countryCodes, so both tables must keep the same shape. For example, a name equal to
		// countrys[1][1] returns "JPN". An empty or null name, or no match, returns "", and in the
		// empty case the activity is never used.
		if (!TextUtils.isEmpty(countryName)) {
			for (int i = 0; i < countrys.length; i++) {
				for (int j = 0; j < countrys[i].length; j++) {
					if (activity.getResources().getString(countrys[i][j]).equals(countryName)) {
						return countryCodes[i][j];
					}
				}
			}
		} else {
			return "";
		}
		return "";
	}
	
	/**
	 * 根据国家中文获得国家二字码
	 * 
	 * @param countryName
	 * @return
	 */
	public static String getCode2ByCountryName(String countryName, Activity activity) {
		// Same search as getCodeByCountryName, but the match indexes countryCodes2, so
		// countrys[1][1] returns "JP".
		if (!TextUtils.isEmpty(countryName)) {
			for (int i = 0; i < countrys.length; i++) {
				for (int j = 0; j < countrys[i].length; j++) {
					if (activity.getResources().getString(countrys[i][j]).equals(countryName)) {
						return countryCodes2[i][j];
					}
				}
			}
		} else {
			return "";
		}
		return "";
	}
	
	/**
	 * 根据国家CODE获得国家中文
	 * 
	 * @param code
	 * @return
	 */
	public static String getCountryNameByCode2(String code, Activity activity) {
		// Reverse lookup with an exact, case-sensitive equals on countryCodes2; for example, "GB"
		// sits at [1][2], so the string for countrys[1][2] is returned.
		if (!TextUtils.isEmpty(code)) {
			for (int i = 0; i < countrys.length; i++) {
				for (int j = 0; j < countrys[i].length; j++) {
					if (countryCodes2[i][j].equals(code)) {
						return activity.getResources().getString(countrys[i][j]);
					}
				}
			}
		} else {
			return "";
		}
		return "";
	}

	/**
	 * 根据国家CODE获得国家中文
	 * 
	 * @param code
	 * @return
	 */
	public static String getCountryNameByCode(String code, Activity activity) {
		// Reverse lookup against the three-letter table; for example, "ZZZ" sits at [1][0] and
		// returns the string of countrys[1][0].
		if (!TextUtils.isEmpty(code)) {
			for (int i = 0; i < countrys.length; i++) {
				for (int j = 0; j < countrys[i].length; j++) {
					if (countryCodes[i][j].equals(code)) {
						return activity.getResources().getString(countrys[i][j]);
					}
				}
			}
		} else {
			return "";
		}
		return "";
	}

	/**
	 * 得到国家名称的位置
	 * 
	 * @param countryName
	 * @param activity
	 * @return
	 */
	public static int getPosByCountryName(String countryName, Activity activity) {
		for (int i = 0; i < countrys.length; i++) {
			for (int j = 0; j < countrys[i].length; j++) {
				if (activity.getResources().getString(countrys[i][j]).equals(countryName)) {
					// The flattened position i * 3 + j holds because every countrys row has three
					// columns; for example, [1][2] gives 5. A null name or no match returns -1.
					return i * 3 + j;
				}
			}
		}
		return -1;
	}

	public static List<MarqueeTextView> generateViews(Activity activity, LinearLayout linearLayout, double screenWidth,
			int TAG, int[][] data) {
		// Returns null when the chosen table is null or empty, or when any exception is thrown
		// while building.
		List<MarqueeTextView> marqueeTextViews = null;
		try {
			// Clearing first keeps repeated calls from appending a second grid below the old one.
			if (linearLayout.getChildCount() > 0) {
				// 每次呈现界面时移除原有数据
				linearLayout.removeAllViews();
			}
			marqueeTextViews = new ArrayList<MarqueeTextView>();
			// 设置展示布局所需的数组
			setArray(TAG, data);

			// If TAG matches no case in setArray, arrays still holds the table from the previous
			// call and that grid is rebuilt; on a very first call it is null, so the result is
			// null.
			if (arrays != null && arrays.length > 0) {
				// The counter runs across all rows and advances only for built views; in
				// moneyKinds, the first item of the third row gets 6.
				int sortNumberMain = 0;
				for (int i = 0; i < arrays.length; i++) {
					LinearLayout ll = new LinearLayout(activity);
					// 针对于外汇大额水平布局
					ll.setPadding(IApplication.paddingLeft, IApplication.paddingTop, IApplication.paddingLeft, 0);
					ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));
					int count = arrays[i].length;
					for (int j = 0; j < count; j++) {
						int NAME = arrays[i][j];
						// A zero entry leaves no view and does not advance the counter, so a row
						// can hold gaps.
						if (NAME != 0) {
							MarqueeTextView rightView = new MarqueeTextView(activity);
							LinearLayout.LayoutParams layoutParams = null;
							// A two-item row whose text is longer than seven characters shares the
							// width equally through weight 1. Any other item gets a fixed width:
							// the cast truncates before the division, so with screenWidth 1080 and
							// margin 30 each item is (1020) / 3 = 340 px.
							if (count == 2 && activity.getResources().getString(NAME).length() > 7) {
								// 针对于企业协议储蓄水平布局
								layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
							} else {
								layoutParams = new LinearLayout.LayoutParams(
										(int) (screenWidth - IApplication.margin * 2) / 3,
										LinearLayout.LayoutParams.WRAP_CONTENT);
							}
							// Only the middle column gets margins: a left margin always, and a
							// right margin only in rows of three or more, which places gaps on
							// both sides of it.
							if (j == 1) {
								layoutParams.leftMargin = IApplication.margin;
								if (count > 2) {
									layoutParams.rightMargin = IApplication.margin;
								}
							}
							rightView.setLayoutParams(layoutParams);
							rightView.setPadding(IApplication.paddingLeft, IApplication.paddingLeft,
									IApplication.paddingLeft, IApplication.paddingLeft);
							rightView.setTextSize(13);
							rightView.setGravity(Gravity.CENTER);
							rightView.setBackgroundResource(R.drawable.shape_gouhui_goubi_kind_n);

							rightView.setTextColor(activity.getResources().getColor(R.color.color_gouhui_goubi_kind_bg));
							rightView.setSingleLine(true);
							rightView.setText(activity.getResources().getString(NAME));
							// The string resource id doubles as the view id, so the activity's
							// click handler can tell the items apart with getId.
							rightView.setId(NAME);
							// The activity must implement View.OnClickListener; if it does not,
							// the ClassCastException is caught below and the result is null.
							rightView.setOnClickListener((View.OnClickListener) activity);
							rightView.setTag(new TagProperty(sortNumberMain, tagValue));
							marqueeTextViews.add(rightView);
							ll.addView(rightView);
							sortNumberMain++;
						}
					}
					linearLayout.addView(ll);
				}
			} else {
				marqueeTextViews = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			marqueeTextViews = null;
		}
		return marqueeTextViews;
	}

	/**
	 * Only MONEYKINDTAG and CHARGEMONEYSOURCETAG let a non-empty caller array replace the default
	 * table; the other tags ignore it. An unknown tag leaves both arrays and tagValue unchanged.
	 */
	private static void setArray(int theTag, int[][] array) {
		switch (theTag) {
		// 常汇
		case MONEYKINDTAG:
			if (array != null && array.length > 0) {
				arrays = array;
			} else {
				arrays = moneyKinds;
			}
			tagValue = MONEYKINDTAG;
			break;
			// 国家代码(汇收国家)
		case COUNTRYSTAG:
			arrays = countrys;
			tagValue = COUNTRYSTAG;
			break;
			// 钞汇购汇用途
		case GHUSESTAG:
			arrays = ghUses;
			tagValue = GHUSESTAG;
			break;
		// 购汇资金来源
		case MONEYSOURCETAG:
			arrays = moneySources;
			tagValue = MONEYSOURCETAG;
			break;
		// 充账户资金来源
		case CHARGEMONEYSOURCETAG:
			if (array != null && array.length > 0) {
				arrays = array;
			} else {
				arrays = chargeMoneySources;
			}
			tagValue = CHARGEMONEYSOURCETAG;
			break;
		// 购汇资金来源(新版)
		case MONEYSOURCETAG_NEW:
			// Uses status and idType from the last six-argument call, or null if none has run,
			// even when reached through the other overloads.
			arrays = SourceOrUseModel.getSources(status, idType);
			tagValue = MONEYSOURCETAG_NEW;
			break;
		// 现汇购汇使用途
		case GHUSESTAG_NEW:
			arrays = SourceOrUseModel.getUses(status, idType);
			tagValue = GHUSESTAG_NEW;
			break;
		default:
			break;
		}
	}	
	
	
	
	/**
	 * 根据币种，渲染购汇用途， 购汇资金来源
	 * @param activity
	 * @param linearLayout
	 * @param screenWidth
	 * @param TAG
	 * @param status
	 * @param idType
	 * @return
	 */
	public static List<MarqueeTextView> generateViews(Activity activity, LinearLayout linearLayout, double screenWidth, int TAG, String status, String idType) {
		// Stored before delegating because setArray reads these static fields rather than taking
		// parameters.
		GenerateViewUtils.status = status;
		GenerateViewUtils.idType = idType;
		return generateViews(activity, linearLayout, screenWidth, TAG, (int[][])null);
	}	
	
	
	public static List<MarqueeTextView> generateViews(Activity activity, LinearLayout linearLayout, double screenWidth,
			int TAG) {

		// A null data array makes every tag use its built-in or model-supplied table.
		return generateViews(activity, linearLayout, screenWidth, TAG, (int[][]) null);
	}
}
