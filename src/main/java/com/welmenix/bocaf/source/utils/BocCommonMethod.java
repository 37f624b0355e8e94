package com.welmenix.bocaf.source.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.BocAddress;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyItemBean;
import com.welmenix.bocaf.source.bean.SaleLimitQueryResultBeanNew;
import com.welmenix.bocaf.source.database.CBIDBHelper;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 公共方法: 币种代码与名称、金额格式化、日期、校验规则、列表高度与动画
 */
public class BocCommonMethod {

	/** 币种字母码; curcdes[0] is the RMB account that lists put first. */
	public static final String[] curcdes = { "CNY", "USD", "GBP", "EUR", "HKD", "JPY", "CAD", "CHF",
			"SGD", "AUD", "NZD", "SEK", "DKK", "NOK", "MOP", "RUB", "ZAR", "THB", "PHP", "KRW" };
	/** 币种数字码, same order as curcdes */
	private static final String[] curcdeNums = { "001", "014", "012", "038", "013", "027", "028", "015",
			"018", "029", "087", "021", "022", "023", "081", "072", "070", "084", "082", "088" };
	/** 币种名称资源, same order as curcdes */
	private static final int[] curcdeNames = { R.string.string_gouhui_bz_cny, R.string.string_gouhui_bz_usd,
			R.string.string_gouhui_bz_gbp, R.string.string_gouhui_bz_eur, R.string.string_gouhui_bz_hkd,
			R.string.string_gouhui_bz_jpy, R.string.string_gouhui_bz_cad, R.string.string_gouhui_bz_chf,
			R.string.string_gouhui_bz_sgd, R.string.string_gouhui_bz_aud, R.string.string_gouhui_bz_nzd,
			R.string.string_gouhui_bz_sek, R.string.string_gouhui_bz_dkk, R.string.string_gouhui_bz_nok,
			R.string.string_gouhui_bz_mop, R.string.string_gouhui_bz_rub, R.string.string_gouhui_bz_zar,
			R.string.string_gouhui_bz_thb, R.string.string_gouhui_bz_php, R.string.string_gouhui_bz_krw };
	/** 币种中文名 for callers without a Context; must read like the string_gouhui_bz_* values */
	private static final String[] curcdeChinese = { "人民币", "美元", "英镑", "欧元", "港币", "日元", "加拿大元",
			"瑞士法郎", "新加坡元", "澳大利亚元", "新西兰元", "瑞典克朗", "丹麦克朗", "挪威克朗", "澳门元", "卢布", "南非兰特",
			"泰国铢", "菲律宾比索", "韩元" };
	/** 卡内可显示的币种 (every currency the app can name) */
	public static final String[] curcdesCard = curcdes;
	/** 结购汇可选外币 */
	private static final String[] curcdes_jgh = { "USD", "GBP", "EUR", "HKD", "JPY", "CAD", "CHF", "SGD",
			"AUD", "NZD", "SEK", "DKK", "NOK", "MOP", "RUB", "ZAR", "THB", "PHP", "KRW" };
	/** 外币汇票可选外币 */
	private static final String[] curcdes_draft = { "USD", "GBP", "EUR", "HKD", "JPY", "CAD", "CHF", "SGD",
			"AUD" };
	/** 电汇(点汇通)可选外币 */
	private static final String[] curcdes_dianhui = { "USD", "GBP", "EUR", "HKD", "JPY", "CAD", "CHF",
			"SGD", "AUD", "NZD", "NOK", "DKK", "SEK", "MOP", "THB", "KRW" };

	private static final Pattern NUMERIC = Pattern.compile("^\\d+$");
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	/**
	 * Either a mobile number or a fixed line: an optional area code of 0 plus 2 or 3 digits with
	 * an optional "-", then 7 or 8 digits, then an optional "-" and a 1 to 6 digit extension, e.g.
	 * "010-12345678-123".
	 */
	private static final Pattern TEL = Pattern.compile("^1[3-9]\\d{9}$|^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$");
	/**
	 * Allows 7 to 18 digits or dashes. isMobilePhone18 also requires at least 7 digits, so
	 * "-------" fails.
	 */
	private static final Pattern TEL18 = Pattern.compile("^[\\d-]{7,18}$");
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	private static final Pattern PASSPORT = Pattern.compile("^[A-Za-z0-9]{5,17}$");
	private static final Pattern ADDRESS = Pattern
			.compile("^[\\u4e00-\\u9fa5A-Za-z0-9 ,.#()/\\-，。、（）·]+$");
	private static final Pattern CBI_NAME = Pattern
			.compile("^([\\u4e00-\\u9fa5·]{2,20}|[A-Za-z][A-Za-z ]{1,49})$");
	/**
	 * No sign and no bare fraction: "0.5" and "12" pass, while ".5", "1." and "1.234" fail.
	 */
	private static final Pattern MONEY = Pattern.compile("^\\d+(\\.\\d{1,2})?$");
	/**
	 * Weight i is 2^(17 - i) mod 11, for the 17 leading digits of an 18-character ID.
	 */
	private static final int[] ID_WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	/**
	 * The check character is ID_CHECKS.charAt(sum % 11); for example, a remainder of 2 needs "X".
	 */
	private static final String ID_CHECKS = "10X98765432";

	// ---------------------------------------------------------------- 币种

	/** Index of a currency by letter or number code (any case), -1 if unknown. */
	private static int currencyIndex(String code) {
		// curcdes, curcdeNums, curcdeNames and curcdeChinese are read at the same index, so an
		// entry added or moved in one array must be added or moved in all four.
		if (code != null) {
			String c = code.trim();
			for (int i = 0; i < curcdes.length; i++) {
				// Letter codes match ignoring case and number codes match exactly, both after
				// trimming. For example, " usd " and "014" both give index 1.
				if (curcdes[i].equalsIgnoreCase(c) || curcdeNums[i].equals(c)) {
					return i;
				}
			}
		}
		return -1;
	}

	/** JPY and KRW carry no decimals. */
	static boolean isNoDecimalCurrency(String code) {
		int i = currencyIndex(code);
		return i >= 0 && ("JPY".equals(curcdes[i]) || "KRW".equals(curcdes[i]));
	}

	/** 币种名称转字母码, e.g. "美元" gives "USD"; "" if unknown. */
	public static String getCurcdeCodeByName(String name, Context context) {
		if (name != null) {
			for (int i = 0; i < curcdeNames.length; i++) {
				// Names are compared with the resource strings, so the result depends on the app's
				// language. The context is used only when name is not null.
				if (context.getString(curcdeNames[i]).equals(name.trim())) {
					return curcdes[i];
				}
			}
		}
		return "";
	}

	/** 币种码转名称 ("USD" or "014" gives "美元"); an unknown code is returned as given. */
	public static String getCurcdeNameByCode(String code, Context context) {
		int i = currencyIndex(code);
		// An unknown code is returned unchanged; null stays null.
		return i < 0 ? code : context.getString(curcdeNames[i]);
	}

	/** 币种码转名称 without resources; an unknown code is returned as given. */
	public static String getNewCurcdeName(String code) {
		int i = currencyIndex(code);
		return i < 0 ? code : curcdeChinese[i];
	}

	/** 币种码转名称资源 id (also the id of its currency button); 0 if unknown. */
	public static int getCurcdeResourceId(String code, Context context) {
		int i = currencyIndex(code);
		return i < 0 ? 0 : curcdeNames[i];
	}

	/** 币种名称转名称资源 id; 0 if unknown. */
	public static int getCurcdeResourceIdByName(String name, Context context) {
		return getCurcdeResourceId(getCurcdeCodeByName(name, context), context);
	}

	/** 卡内币种名称资源 id, for setText. */
	public static int getCurcdeResourceCardId(String code, Activity activity) {
		return getCurcdeResourceId(code, activity);
	}

	public static boolean existsCurrency_jgh(int resId) {
		return containsResId(curcdes_jgh, resId);
	}

	public static boolean existsCurrency(int resId) {
		return containsResId(curcdes_draft, resId);
	}

	public static boolean existsCurrency_dianhui(int resId) {
		return containsResId(curcdes_dianhui, resId);
	}

	private static boolean containsResId(String[] codes, int resId) {
		for (String code : codes) {
			// Every code in these lists is also in curcdes, so currencyIndex never gives -1 here.
			// A code added to a list but not to curcdes would make this index throw. A resId of 0
			// stands for "unknown" and never matches.
			if (resId != 0 && curcdeNames[currencyIndex(code)] == resId) {
				return true;
			}
		}
		return false;
	}

	/** 按每行三个拆成二维数组, for GenerateViewUtils. */
	public static int[][] listToSecondDimenArray(List<Integer> list) {
		// Rounds up: 7 items give rows of 3, 3 and 1. An empty list gives an empty array.
		int rows = (list.size() + 2) / 3;
		int[][] array = new int[rows][];
		for (int r = 0; r < rows; r++) {
			int cols = Math.min(3, list.size() - r * 3);
			array[r] = new int[cols];
			for (int c = 0; c < cols; c++) {
				array[r][c] = list.get(r * 3 + c);
			}
		}
		return array;
	}

	/** 把人民币(curcdes[0])账户换到第一项 */
	public static List<DebitMutilCurrencyItemBean> swap(ArrayList<DebitMutilCurrencyItemBean> list) {
		if (list == null) {
			return null;
		}
		// Starts at 1 because an RMB account already in front needs no move. Only the first RMB
		// account found is swapped with item 0. The list is changed in place and the same list is
		// returned.
		for (int i = 1; i < list.size(); i++) {
			DebitMutilCurrencyItemBean bean = list.get(i);
			if (bean != null && curcdes[0].equalsIgnoreCase(bean.currency)) {
				list.set(i, list.get(0));
				list.set(0, bean);
				break;
			}
		}
		return list;
	}

	// ---------------------------------------------------------------- 金额

	/** Reads an amount; grouping commas, spaces and a "+" sign are ignored; empty gives 0. */
	private static BigDecimal toDecimal(String amount) {
		// The "+" is removed anywhere in the text and a "-" is kept, so negative amounts parse.
		// Any other non-numeric text makes new BigDecimal throw NumberFormatException. The show
		// and format methods that catch it return the text unchanged; formatMoeny, getPlusMoney,
		// formatNumber, requestRateData, dollarConvertQuery and getCompareMoney let it through.
		String a = amount == null ? "" : amount.replace(",", "").replace("+", "").trim();
		return a.length() == 0 ? BigDecimal.ZERO : new BigDecimal(a);
	}

	/** Amount with grouping and the given decimals and BigDecimal rounding mode. */
	private static String group(BigDecimal value, int decimals, int roundingMode) {
		StringBuilder pattern = new StringBuilder("#,##0");
		if (decimals > 0) {
			pattern.append('.');
			for (int i = 0; i < decimals; i++) {
				pattern.append('0');
			}
		}
		// setScale rounds with the caller's mode first, so DecimalFormat's own rounding never
		// applies. For 2 decimals the pattern is "#,##0.00".
		return new DecimalFormat(pattern.toString()).format(value.setScale(decimals, roundingMode));
	}

	private static int decimals(String currency) {
		return isNoDecimalCurrency(currency) ? 0 : 2;
	}

	/**
	 * 显示金额: grouping and two decimals, rounded with the BigDecimal rounding mode given
	 * (2 = ceiling, 3 = floor), e.g. ("1234.567", 3) gives "1,234.56". Unreadable text is returned
	 * as given.
	 */
	public static String showFormatMoney(String amount, int roundingMode) {
		try {
			return group(toDecimal(amount), 2, roundingMode);
		} catch (NumberFormatException e) {
			return amount;
		}
	}

	/** 显示金额 in the decimals of the currency (none for JPY and KRW). */
	public static String showFormatMoney(String currency, String amount, int roundingMode) {
		try {
			return group(toDecimal(amount), decimals(currency), roundingMode);
		} catch (NumberFormatException e) {
			return amount;
		}
	}

	/**
	 * 上送金额: a plain number without grouping, rounded with the mode given. With fixed the
	 * amount always has two decimals ("1,234.5" gives "1234.50"), otherwise at most two ("1234.5").
	 */
	public static String formatMoeny(String money, boolean fixed, int roundingMode) {
		// For example, "1,234.567" with ROUND_HALF_UP gives 1234.57.
		BigDecimal value = toDecimal(money).setScale(2, roundingMode);
		if (!fixed) {
			value = value.stripTrailingZeros();
			// stripTrailingZeros turns 100.00 into 1E+2 with scale -2. setScale(0) brings it back,
			// so toPlainString gives "100".
			if (value.scale() < 0) {
				value = value.setScale(0);
			}
		}
		return value.toPlainString();
	}

	/** 金额 in the decimals of the currency, with grouping. */
	public static String formatMoneyNew(String currency, String amount) {
		return showFormatMoney(currency, amount, BigDecimal.ROUND_HALF_UP);
	}

	/** 输入金额显示: grouping and two decimals ("1234.5" gives "1,234.50"). */
	public static String inputMoenyFormat(String amount) {
		return showFormatMoney(amount, BigDecimal.ROUND_HALF_UP);
	}

	public static String inputMoenyFormat(String currency, String amount) {
		return formatMoneyNew(currency, amount);
	}

	/** 两个金额相加, in the decimals of the currency, with grouping. */
	public static String getPlusMoney(String currency, String amount1, String amount2) {
		// Both amounts are read in full, and only the sum is rounded.
		return group(toDecimal(amount1).add(toDecimal(amount2)), decimals(currency), BigDecimal.ROUND_HALF_UP);
	}

	/** 余额显示: grouping and two decimals, "12345" gives "12,345.00". */
	public static String updateBlanceData(String amount) {
		return showFormatMoney(amount, BigDecimal.ROUND_HALF_UP);
	}

	/** 余额绝对值, e.g. "-1234.5" gives "1,234.50". */
	public static String getAbsBlance(String amount) {
		try {
			return group(toDecimal(amount).abs(), 2, BigDecimal.ROUND_HALF_UP);
		} catch (NumberFormatException e) {
			return amount;
		}
	}

	/** 还款金额: two decimals, with grouping only if asked ("1,234.5" and false give "1234.50"). */
	public static String formatBlance(String amount, boolean grouping) {
		return grouping ? updateBlanceData(amount) : formatMoeny(amount, true, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * 外币金额按汇率(每100外币)折人民币, two decimals; integerAmount drops the decimals of the
	 * foreign amount first (JPY, KRW). E.g. ("100", "650.00", false) gives "650.00".
	 */
	public static String formatNumber(String amount, String rate, boolean integerAmount) {
		BigDecimal a = toDecimal(amount);
		if (integerAmount) {
			// Truncates toward zero: "1234.9" becomes 1234.
			a = a.setScale(0, BigDecimal.ROUND_DOWN);
		}
		// For example, ("1234.9", "6.2", true) gives 1234 × 6.2 / 100 = 76.508, which becomes
		// "76.51".
		return a.multiply(toDecimal(rate)).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP)
				.toPlainString();
	}

	/** 汇率显示, four decimals; unreadable text is returned as given. */
	public static String getRate(String rate) {
		try {
			return toDecimal(rate).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString();
		} catch (NumberFormatException e) {
			return rate;
		}
	}

	/** 上送汇率: the plain number, without grouping or trailing zeros. */
	public static String requestRateData(String rate) {
		BigDecimal r = toDecimal(rate).stripTrailingZeros();
		// Trailing zeros go and no exponent is left: "6.5000" gives "6.5" and "100.00" gives
		// "100".
		return r.scale() < 0 ? r.setScale(0).toPlainString() : r.toPlainString();
	}

	/** Amount with grouping and the given decimals. */
	public static String stringFormat(String amount, int decimals) {
		try {
			return group(toDecimal(amount), decimals, BigDecimal.ROUND_HALF_UP);
		} catch (NumberFormatException e) {
			return amount;
		}
	}

	/** 金额显示, grouping and two decimals; empty gives "0.00". */
	public static String getNormalPrice(String amount) {
		return updateBlanceData(amount);
	}

	/** 牌价显示 of a currency: as StringUtil.getDoubleParse ("--" when there is no quote). */
	public static String getForeignNormalPrice(String currency, String rate) {
		return StringUtil.getDoubleParse(rate, currency);
	}

	/**
	 * 可兑换金额. type "01" (结汇): the smaller of the balance and the convertible amount; type
	 * "11" (购汇): the convertible foreign amount. In the decimals of the currency.
	 */
	public static String dollarConvertQuery(String currency, String balance, String amtCur, String type) {
		BigDecimal cur = toDecimal(amtCur);
		// balance is read only for type "01"; any other type shows amtCur.
		BigDecimal value = "01".equals(type) ? cur.min(toDecimal(balance)) : cur;
		// Rounds down so the amount shown never exceeds what can be converted: "100.999" gives
		// "100.99".
		return group(value, decimals(currency), BigDecimal.ROUND_DOWN);
	}

	/** 剩余额度: the remaining USD amount with "美元", the number in bold; "--" if none. */
	public static CharSequence getMulitiText(String remainder, String used) {
		if (StringUtil.isNullOrEmpty(remainder)) {
			return "--";
		}
		String number = showFormatMoney(remainder, BigDecimal.ROUND_HALF_UP);
		SpannableString text = new SpannableString(number + "美元");
		// Only the number is bold; "美元" keeps the normal style.
		text.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, number.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return text;
	}

	/** Colours text[start, end); large also sets it in 20sp. */
	public static CharSequence getSpannableStringWithFontSize(int color, int start, int end, String text,
			boolean large, Context context) {
		SpannableString span = new SpannableString(text);
		span.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (large) {
			span.setSpan(new AbsoluteSizeSpan(DimensionPixelUtil.sp2px(context, 20)), start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return span;
	}

	/** Amount as a number for comparisons; type 0 entered text, 1 account amount. Empty is 0. */
	public static double getCompareMoney(String amount, int type) {
		return toDecimal(amount).doubleValue();
	}

	/** The number at the start of a limit text such as "1,234.00 美元". */
	public static double getLimitWithDouble(String limit) {
		// Takes the first whitespace-separated token and drops everything but digits, ".", ",",
		// "+" and "-". For example, "1,234.00 美元" gives 1234.0. A null limit throws
		// NullPointerException.
		String number = limit.trim().split("\\s+")[0].replaceAll("[^\\d.,+-]", "");
		return toDecimal(number).doubleValue();
	}

	/** 金额格式: digits with at most two decimals; grouping commas allowed. */
	public static boolean getMoneyVerifyResult(String amount) {
		// Commas are removed wherever they appear, so "1,2,3" passes.
		return amount != null && MONEY.matcher(amount.replace(",", "").trim()).matches();
	}

	/** 额度查询结果缺项时的提示, "" when complete. */
	public static String isSaleLimitQueryNullOrEmpry(SaleLimitQueryResultBeanNew result) {
		if (result == null || StringUtil.isNullOrEmpty(result.annAmtusd)
				|| StringUtil.isNullOrEmpty(result.annremAmtusd)) {
			return "额度信息显示异常，请您稍后重试或在柜台办理[APP]";
		}
		return "";
	}

	// ---------------------------------------------------------------- 日期

	private static String format(Calendar calendar, String pattern) {
		// A new SimpleDateFormat is made for each call because the class is not thread-safe.
		return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
	}

	/** 今天 ("yyyy-MM-dd") */
	public static String getSystemTime() {
		return getSystemTime(0);
	}

	/** 今天加减天数 ("yyyy-MM-dd") */
	public static String getSystemTime(int days) {
		Calendar calendar = Calendar.getInstance();
		// Calendar carries over month and year ends, and a negative value counts days back.
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return format(calendar, "yyyy-MM-dd");
	}

	/** "y-M-d" to "yyyy-MM-dd" (display) or "yyyyMMdd" (request); bad text is returned as given. */
	public static String updateData(String date, boolean display) {
		try {
			Calendar calendar = Calendar.getInstance();
			// The parse is lenient, so an out-of-range day or month rolls forward instead of
			// failing.
			calendar.setTime(new SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(date));
			return format(calendar, display ? "yyyy-MM-dd" : "yyyyMMdd");
		} catch (ParseException e) {
			return date;
		}
	}

	/** "yyyyMMdd" (or longer, as "yyyyMMddHHmmss") to "yyyy-MM-dd"; other text as given. */
	public static String getFormaterDate(String date) {
		// Only the first 8 characters must be digits, and anything after them is dropped.
		if (date != null && date.length() >= 8 && NUMERIC.matcher(date.substring(0, 8)).matches()) {
			return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
		}
		return date;
	}

	/** "y-M-d" plus days, as "yyyy-MM-dd"; bad text is returned as given. */
	public static String formatDate(String date, int days) {
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(date));
			calendar.add(Calendar.DAY_OF_MONTH, days);
			return format(calendar, "yyyy-MM-dd");
		} catch (ParseException e) {
			return date;
		}
	}

	// ---------------------------------------------------------------- 校验

	public static boolean isNumeric(String str) {
		return str != null && NUMERIC.matcher(str).matches();
	}

	/** 手机或固话 (区号可带 "-", 分机号可选) */
	public static boolean validateTelNum(String tel) {
		return tel != null && TEL.matcher(tel).matches();
	}

	/** 中文、字母、数字、空格与常用标点, at most max characters */
	public static boolean regexAddress(String address, int max) {
		return address != null && address.length() <= max && ADDRESS.matcher(address).matches();
	}

	/** 护照号: 5 to 17 letters and digits */
	public static boolean protectionRegex(String passport) {
		return passport != null && PASSPORT.matcher(passport).matches();
	}

	public static boolean isMobilePhone(String phone) {
		return phone != null && MOBILE.matcher(phone).matches();
	}

	/** 联系电话 of at most 18 digits and "-" (mobile or fixed line) */
	public static boolean isMobilePhone18(String phone) {
		return phone != null && TEL18.matcher(phone).matches() && phone.replace("-", "").length() >= 7;
	}

	public static boolean isEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}

	/** 居民身份证: 18 characters with a valid birth date and check digit, or 15 digits */
	public static boolean isIdNumber(String id) {
		if (id == null) {
			return false;
		}
		// A 15-digit number is checked only for being all digits.
		if (id.length() == 15) {
			return isNumeric(id);
		}
		if (id.length() != 18 || !isNumeric(id.substring(0, 17))) {
			return false;
		}
		SimpleDateFormat birth = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
		// The parse is strict, unlike updateData, so month 13 or day 32 is rejected.
		birth.setLenient(false);
		try {
			birth.parse(id.substring(6, 14));
		} catch (ParseException e) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			// The first 17 characters are known to be digits here. A lower-case "x" in the last
			// place is accepted through toUpperCase.
			sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
		}
		return Character.toUpperCase(id.charAt(17)) == ID_CHECKS.charAt(sum % 11);
	}

	/** 投保人姓名: 2 to 20 Chinese characters, or an English name of letters and spaces */
	public static boolean cbiUserNameRegex(String name) {
		return name != null && CBI_NAME.matcher(name).matches();
	}

	/** A transaction status that is no seven-digit status code leaves the outcome undefined. */
	public static boolean isUndefinedCode(String status) {
		// After trimming, anything other than exactly seven digits counts as undefined, including
		// null and empty.
		return StringUtil.isNullOrEmpty(status) || !status.trim().matches("\\d{7}");
	}

	/**
	 * 证件可否办理结购汇: -1 no usable ID (type or number missing, or a bad ID card number);
	 * 1 a resident (Chinese nationality), who may buy and sell; 2 a non-resident, who may only sell.
	 */
	public static int isAvailableIDType(String passType, String passNo, String national) {
		if (StringUtil.isNullOrEmpty(passType) || StringUtil.isNullOrEmpty(passNo)) {
			return -1;
		}
		// Only type "01" is checked as an ID card number; other types just need a non-empty
		// number.
		if ("01".equals(passType) && !isIdNumber(passNo.trim())) {
			return -1;
		}
		String n = StringUtil.null2Blank(national).trim();
		// Accepts four forms of Chinese nationality; the letter codes match ignoring case. Null or
		// empty nationality gives 2.
		boolean resident = "CN".equalsIgnoreCase(n) || "CHN".equalsIgnoreCase(n) || "156".equals(n)
				|| "中国".equals(n);
		return resident ? 1 : 2;
	}

	// ---------------------------------------------------------------- 其它

	public static String getFormatMobileNo(String phone) {
		return StringUtil.getTelephone(phone);
	}

	/** "尾号1234" through R.string.string_gjhchk_end_number */
	public static String getCardEndNumber(String accNo, Context context) {
		String a = StringUtil.null2Blank(accNo).trim();
		// An account number of 4 characters or fewer is shown whole.
		String end = a.length() > 4 ? a.substring(a.length() - 4) : a;
		return String.format(context.getString(R.string.string_gjhchk_end_number), end);
	}

	/** 19 digits is a debit card, other lengths a credit card */
	public static String getCardKind(int length, Context context) {
		return context.getString(length == 19 ? R.string.string_gsbk_jiejika : R.string.string_gsbk_credit_card);
	}

	/**
	 * Province, city and district names of the codes from the cbi database (columns 1/2 province,
	 * 3/4 city, 5/6 district code and name); null if the province and city are not found.
	 */
	public static BocAddress getProvinceNameByCode(String pCode, String cCode, String dCode, Context context) {
		CBIDBHelper helper = new CBIDBHelper(context);
		helper.openDatabase();
		SQLiteDatabase database = helper.getDatabase();
		if (database == null) {
			return null;
		}
		BocAddress address = null;
		// Columns are read by position, so the order of the table's columns must stay as
		// documented above.
		Cursor cursor = database.rawQuery("select * from province_city where pcode=? and ccode=?",
				new String[] { StringUtil.null2Blank(pCode), StringUtil.null2Blank(cCode) });
		try {
			while (cursor.moveToNext()) {
				// The first matching row supplies the province and city. The district stays ""
				// unless a row has the district code dCode; a null dCode never matches.
				if (address == null) {
					address = new BocAddress();
					address.setpName(cursor.getString(2));
					address.setcName(cursor.getString(4));
					address.setdName("");
				}
				if (cursor.getString(5) != null && cursor.getString(5).equals(dCode)) {
					address.setdName(cursor.getString(6));
					break;
				}
			}
		} finally {
			// The cursor and the database are closed even if reading throws.
			cursor.close();
			database.close();
		}
		return address;
	}

	/** 资讯正文: HTML tags removed, entities and line breaks turned to text */
	public static String splitAndFilterString(String content) {
		if (content == null) {
			return "";
		}
		// Line breaks become "\n" before the tags are stripped, otherwise they would be lost.
		// "&amp;" is decoded last, so "&amp;lt;" becomes "&lt;" and not "<".
		return content.replaceAll("(?i)<br\\s*/?>|(?i)</p>", "\n").replaceAll("<[^>]*>", "")
				.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
				.replace("&amp;", "&").trim();
	}

	/** 引导按钮的提示动画: a slow endless pulse */
	public static void setAlertButtonAnimation(View view) {
		if (view == null) {
			return;
		}
		// Scales about the view's centre from 1 to 1.15 and back, taking 600ms each way, until the
		// animation is cleared.
		ScaleAnimation pulse = new ScaleAnimation(1f, 1.15f, 1f, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		pulse.setDuration(600);
		pulse.setRepeatCount(Animation.INFINITE);
		pulse.setRepeatMode(Animation.REVERSE);
		view.startAnimation(pulse);
	}

	/** 成功页的打印动画: the receipt slides down from offsetY to its place */
	public static void setPrinterAnimation(LinearLayout layout, int offsetY) {
		TranslateAnimation print = new TranslateAnimation(0, 0, offsetY, 0);
		print.setDuration(1500);
		layout.startAnimation(print);
	}

	/** Height of the first rows of the list (all if rows < 0), with dividers if asked. */
	private static int rowsHeight(ListView listView, int rows, boolean withDivider) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return 0;
		}
		// A negative rows value means all rows, and more rows than items is capped at the item
		// count.
		int count = rows < 0 ? adapter.getCount() : Math.min(rows, adapter.getCount());
		int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
		int height = 0;
		for (int i = 0; i < count; i++) {
			View item = adapter.getView(i, null, listView);
			// UNSPECIFIED height lets each row report its natural height.
			item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			height += item.getMeasuredHeight();
		}
		if (withDivider && count > 1) {
			// Dividers fall only between rows, so 3 rows add 2 dividers.
			height += listView.getDividerHeight() * (count - 1);
		}
		return height;
	}

	/** Sets the list as high as all its rows so it fits inside a scroll view. */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		setListViewLayoutParams(listView, -1);
	}

	/** Sets the list as high as its first rows (at most maxRows) so it fits inside a scroll view. */
	public static void setListViewLayoutParams(ListView listView, int maxRows) {
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Needs the list to have layout params already, e.g. from its layout file.
		params.height = rowsHeight(listView, maxRows, true);
		listView.setLayoutParams(params);
	}

	/**
	 * Sets the list as high as its first rows (all if rows < 0) and its margins, given in dp, and
	 * returns the height in px including the top and bottom margins.
	 */
	public static double setListViewLayoutParams(ListView listView, int rows, boolean withDivider, double left,
			double top, double right, double bottom) {
		Context context = listView.getContext();
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = rowsHeight(listView, rows, withDivider);
		double margins = 0;
		if (params instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) params;
			mp.setMargins(DimensionPixelUtil.dip2px(context, (float) left), DimensionPixelUtil.dip2px(context, (float) top),
					DimensionPixelUtil.dip2px(context, (float) right), DimensionPixelUtil.dip2px(context, (float) bottom));
			// The margins are in px after the dp conversion. For example, rows of 300px with top
			// and bottom margins of 10dp at density 2 return 340.
			margins = mp.topMargin + mp.bottomMargin;
		}
		listView.setLayoutParams(params);
		return params.height + margins;
	}

	/** Lets the inner list scroll inside the outer scroll view. */
	public static void requestDisallowScrollView(ListView listView, ScrollView scrollView) {
		listView.setOnTouchListener(new DisallowScrollTouchListener(scrollView));
	}
}
