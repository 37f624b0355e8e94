package com.welmenix.bocaf.source.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期转换
 */
public class DateConvertUtils {

	private static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	/** The day that many days before today, "yyyy-MM-dd" (the start of a query range). */
	public static String getIntervalTime(int days) {
		Calendar calendar = Calendar.getInstance();
		// Calendar.add rolls over month and year, so 7 days before March 3 lands in late February.
		calendar.add(Calendar.DAY_OF_MONTH, -days);
		return format(calendar.getTime(), "yyyy-MM-dd");
	}

	/** Today with its weekday, "yyyy-MM-dd EEE" in the default locale (parsed back by callers). */
	public static String getCurDate() {
		// No locale is given here, unlike format(), so the weekday comes out in the device
		// language. Parsing it back needs that same default locale.
		return new SimpleDateFormat("yyyy-MM-dd EEE").format(new Date());
	}

	/** Now in the given pattern. */
	public static String getDate(String pattern) {
		return format(new Date(), pattern);
	}

	/** Now, "yyyy-MM-dd HH:mm". */
	public static String getDateAndMinute() {
		return format(new Date(), "yyyy-MM-dd HH:mm");
	}

	/** Now, "HH:mm". */
	public static String getTimeWithHourMinute() {
		return format(new Date(), "HH:mm");
	}

	/** Milliseconds as "yyyy年MM月dd日"; text that is no number is returned as given. */
	public static String getYearMonthDayByMillis(String millis) {
		try {
			// parseLong accepts a leading minus, so negative millis give dates before 1970.
			return format(new Date(Long.parseLong(millis.trim())), "yyyy年MM月dd日");
		} catch (NumberFormatException e) {
			return millis;
		}
	}

	/** Milliseconds as "yyyy-MM-dd"; text that is no number is returned as given. */
	public static String getYearMonthDayByMillisWithLine(String millis) {
		try {
			return format(new Date(Long.parseLong(millis.trim())), "yyyy-MM-dd");
		} catch (NumberFormatException e) {
			return millis;
		}
	}

	/** "yyyyMMdd" or "yyyy-MM-dd..." as "yyyy年MM月dd日"; other text is returned as given. */
	public static String getYearMonthDayDate(String date) {
		// Null gives "" rather than null.
		if (date == null) {
			return "";
		}
		// Every non-digit is dropped, so "2016-01-05 10:20" gives "201601051020" and only the
		// first eight digits are used.
		String digits = date.replaceAll("\\D", "");
		if (digits.length() < 8) {
			return date;
		}
		return digits.substring(0, 4) + "年" + digits.substring(4, 6) + "月" + digits.substring(6, 8) + "日";
	}
}
