package com.welmenix.bocaf.source.utils;

import android.content.Context;

import com.welmenix.bocaf.source.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 字符串工具: 判空、脱敏、金额与汇率格式化
 */
public class StringUtil {

	/** Extension of the article files in assets/, which FormationOrgProductData names without it. */
	private static final String ARTICLE_SUFFIX = ".txt";

	/**
	 * null, blank, or the text "null" (what JSON optString gives for a null value).
	 */
	public static boolean isNullOrEmpty(String str) {
		return str == null || str.trim().length() == 0 || "null".equals(str.trim());
	}

	/**
	 * Unlike isNullOrEmpty, blank text and "null" count as not empty here.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static String null2Blank(String str) {
		return str == null ? "" : str;
	}

	/**
	 * Removes every whitespace character, e.g. "6217 0012 34" gives "6217001234".
	 */
	public static String removeSpace(String str) {
		return str == null ? "" : str.replaceAll("\\s", "");
	}

	/**
	 * 左补零到指定长度, e.g. ("1234", 6) gives "001234"; longer values stay as they are.
	 */
	public static String addZeroPre(String str, int length) {
		StringBuilder sb = new StringBuilder(null2Blank(str));
		// A length of zero or less adds nothing.
		while (sb.length() < length) {
			sb.insert(0, '0');
		}
		return sb.toString();
	}

	/**
	 * 姓名脱敏: all but the last character become '*', e.g. "张小三" gives "**三".
	 */
	public static String getRealName(String name) {
		if (isNullOrEmpty(name)) {
			return "";
		}
		String n = name.trim();
		StringBuilder sb = new StringBuilder();
		// A one-character name gets no stars and is shown as given.
		for (int i = 0; i < n.length() - 1; i++) {
			sb.append('*');
		}
		return sb.append(n.charAt(n.length() - 1)).toString();
	}

	/**
	 * 证件号脱敏: the first and last four characters stay, e.g. "320102199001011234" gives
	 * "3201**********1234". Numbers of eight characters or fewer keep only the last two.
	 */
	public static String getCerNo(String cerNo) {
		if (isNullOrEmpty(cerNo)) {
			return "";
		}
		String c = cerNo.trim();
		int keepHead = c.length() > 8 ? 4 : 0;
		// For short numbers, "123456" gives "****56"; one or two characters are shown unmasked.
		int keepTail = c.length() > 8 ? 4 : Math.min(2, c.length());
		return c.substring(0, keepHead) + stars(c.length() - keepHead - keepTail)
				+ c.substring(c.length() - keepTail);
	}

	/**
	 * 手机号脱敏: "13812345678" gives "138****5678"; numbers shorter than 7 are returned as given.
	 */
	public static String getTelephone(String phone) {
		if (isNullOrEmpty(phone)) {
			return "";
		}
		String p = phone.trim();
		if (p.length() < 7) {
			return p;
		}
		// Everything between the first three and last four chars becomes '*'. Twelve digits get
		// five stars, and exactly seven get none.
		return p.substring(0, 3) + stars(p.length() - 7) + p.substring(p.length() - 4);
	}

	private static String stars(int count) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			sb.append('*');
		}
		return sb.toString();
	}

	/**
	 * 日期取年月日: "20160105", "2016-01-05" or "2016-01-05 10:20:30" give "2016-01-05"; text with
	 * fewer than eight digits is returned as given.
	 */
	public static String getSimpleDate(String date) {
		if (isNullOrEmpty(date)) {
			return "";
		}
		String digits = date.replaceAll("\\D", "");
		if (digits.length() < 8) {
			return date;
		}
		return digits.substring(0, 4) + "-" + digits.substring(4, 6) + "-" + digits.substring(6, 8);
	}

	/**
	 * 费率折扣: the fee rate in percent shown as a discount, e.g. "50%" gives "5折" and "85" gives
	 * "8.5折". Text that is no number is returned as given.
	 */
	public static String getFormateStr(String rate) {
		if (isNullOrEmpty(rate)) {
			return "";
		}
		try {
			// Only '%' is removed, so "8.5%" gives "0.85折".
			BigDecimal percent = new BigDecimal(rate.trim().replace("%", ""));
			// Dividing by ten always terminates, so divide without a scale cannot throw.
			// toPlainString keeps "100" as "10折" rather than "1E+1折".
			BigDecimal zhe = percent.divide(BigDecimal.TEN).stripTrailingZeros();
			return zhe.toPlainString() + "折";
		} catch (NumberFormatException e) {
			return rate;
		}
	}

	/**
	 * 牌价格式化 (rates are quoted per 100 units): 4 decimals for JPY and KRW, whose rates are
	 * small, 2 for the others. Text that is no number is returned as given.
	 */
	public static String formatRate(String rate, String currency) {
		if (isNullOrEmpty(rate)) {
			return "";
		}
		try {
			int scale = BocCommonMethod.isNoDecimalCurrency(currency) ? 4 : 2;
			// Thousands separators are dropped first. HALF_UP makes "1,234.567" into "1234.57" at
			// scale 2.
			return new BigDecimal(rate.trim().replace(",", "")).setScale(scale, BigDecimal.ROUND_HALF_UP)
					.toPlainString();
		} catch (NumberFormatException e) {
			return rate;
		}
	}

	/**
	 * 牌价列表: like formatRate, but a missing, unreadable or zero rate (no quote) shows "--".
	 */
	public static String getDoubleParse(String rate, String currency) {
		try {
			// Negative rates also show "--". This parse only checks the value; formatRate does the
			// formatting.
			if (isNullOrEmpty(rate) || new BigDecimal(rate.trim().replace(",", "")).signum() <= 0) {
				return "--";
			}
		} catch (NumberFormatException e) {
			return "--";
		}
		return formatRate(rate, currency);
	}

	/**
	 * 金额转定长分值: "123.45" with length 12 gives "000000012345"; an empty amount gives "".
	 */
	public static String isNotNullAndParseSpecial(String amount, int length) {
		if (isNullOrEmpty(amount)) {
			return "";
		}
		// movePointRight is exact, and HALF_UP then drops any third decimal: "1.005" gives 101
		// fen. Unlike the rate formatters, text that is no number throws NumberFormatException
		// here.
		BigDecimal fen = new BigDecimal(amount.trim().replace(",", "")).movePointRight(2)
				.setScale(0, BigDecimal.ROUND_HALF_UP);
		return addZeroPre(fen.toPlainString(), length);
	}

	/**
	 * 定长分值转金额, the reverse of isNotNullAndParseSpecial: "000000012345" gives "123.45". A value
	 * that already holds a point is only given two decimals; an empty value gives "0.00".
	 */
	public static String parseStringToDouble(String amount) {
		if (isNullOrEmpty(amount)) {
			return "0.00";
		}
		String a = amount.trim().replace(",", "");
		// Without a point the value is read as fen ("12345" gives "123.45"); with one it is read
		// as yuan ("12.3" gives "12.30"). Text that is no number throws.
		BigDecimal value = a.contains(".") ? new BigDecimal(a) : new BigDecimal(a).movePointLeft(2);
		return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	/**
	 * 城市名与网点地区码互查 (R.array.area_name_array and R.array.area_code_array run in the same
	 * order). type 1: name to code, "" if unknown; type 2: code to name, the code itself if unknown.
	 */
	public static String getAreaCodeByCityName(Context context, String value, int type) {
		String[] names = context.getResources().getStringArray(R.array.area_name_array);
		String[] codes = context.getResources().getStringArray(R.array.area_code_array);
		String v = null2Blank(value).trim();
		// The loop stops at the shorter array, so a name without a matching code is never found.
		for (int i = 0; i < names.length && i < codes.length; i++) {
			if (type == 1 && names[i].equals(v)) {
				return codes[i];
			} else if (type == 2 && codes[i].equals(v)) {
				return names[i];
			}
		}
		// Any type other than 1 or 2 matches nothing and gives "".
		return type == 2 ? v : "";
	}

	/**
	 * 按行读取文章: the asset "name.txt", one list entry per line; a missing asset gives an empty
	 * list.
	 */
	public static List<String> readStringByLine(Context context, String name) {
		List<String> lines = new ArrayList<String>();
		BufferedReader reader = null;
		try {
			// The name comes without the extension, which is added here. readLine drops line ends
			// and keeps the order.
			reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open(name + ARTICLE_SUFFIX), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				lines.add(line);
			}
		} catch (IOException e) {
			// A missing asset throws FileNotFoundException, which leaves the list empty. A read
			// error partway keeps the lines read so far.
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return lines;
	}
}
