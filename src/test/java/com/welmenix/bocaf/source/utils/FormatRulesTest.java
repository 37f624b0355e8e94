/*
 * Pure JVM tests with no Robolectric runner, calling static helpers of BocCommonMethod,
 * StringUtil, DateConvertUtils and UpdateAppUtils with fixed inputs. The checks that depend on
 * today's date compare day distances rather than fixed strings.
 */
package com.welmenix.bocaf.source.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Test;

/** Amounts, masks, date ranges and version comparison. */
public class FormatRulesTest {

	@Test
	public void money() {
		// The rounding mode applies at two decimals before thousands are grouped: floor turns
		// 1234.567 into 1234.56, and ceiling turns 1234.561 into 1234.57.
		assertEquals("1,234.56", BocCommonMethod.showFormatMoney("1234.567", BigDecimal.ROUND_FLOOR));
		assertEquals("1,234.57", BocCommonMethod.showFormatMoney("1234.561", BigDecimal.ROUND_CEILING));
		// With JPY there are no decimals: 1234.5 rounded half up gives 1,235.
		assertEquals("1,235", BocCommonMethod.showFormatMoney("JPY", "1234.5", BigDecimal.ROUND_HALF_UP));
		// Grouping commas are removed. true keeps two decimals (1234.50), while false drops an
		// all-zero fraction (1200).
		assertEquals("1234.50", BocCommonMethod.formatMoeny("1,234.5", true, BigDecimal.ROUND_HALF_UP));
		assertEquals("1200", BocCommonMethod.formatMoeny("1,200.00", false, BigDecimal.ROUND_HALF_UP));
		assertEquals("1,234.50", BocCommonMethod.getAbsBlance("-1234.5"));
		// Both amounts are read with their separators stripped, added, and formatted: 1,000 plus
		// 2000 gives 3,000.00.
		assertEquals("3,000.00", BocCommonMethod.getPlusMoney("USD", "1,000", "2000"));
		assertEquals("650.00", BocCommonMethod.formatNumber("100.9", "650", true));
		// Code "01" gives the first amount as sent, while "11" gives the second one at two
		// decimals.
		assertEquals("500", BocCommonMethod.dollarConvertQuery("JPY", "500", "800.5", "01"));
		assertEquals("800.50", BocCommonMethod.dollarConvertQuery("USD", "500", "800.5", "11"));
		assertEquals(1234.0, BocCommonMethod.getLimitWithDouble("1,234.00 美元"), 0);
		// Turns the amount into a 12-digit string of cents padded with zeros on the left.
		// parseStringToDouble reverses it back to 123.45.
		assertEquals("000000012345", StringUtil.isNotNullAndParseSpecial("123.45", 12));
		assertEquals("123.45", StringUtil.parseStringToDouble("000000012345"));
		assertEquals("5折", StringUtil.getFormateStr("50%"));
		// For JPY the rate is cut to four decimals: 4.78654 becomes 4.7865.
		assertEquals("4.7865", StringUtil.formatRate("4.78654", "JPY"));
		// A zero value is shown as "--".
		assertEquals("--", StringUtil.getDoubleParse("0", "USD"));
	}

	@Test
	public void masks() {
		// The masks keep the last character of a name, the first three and last four digits of a
		// phone, and the first and last four of an 18-digit ID with ten asterisks between.
		assertEquals("**三", StringUtil.getRealName("张小三"));
		assertEquals("138****5678", StringUtil.getTelephone("13812345678"));
		assertEquals("3201**********1234", StringUtil.getCerNo("320102199001011234"));
		assertEquals("00000000000001234", StringUtil.addZeroPre("1234", 17));
	}

	@Test
	public void dates() throws Exception {
		// Month and day are padded to two digits; false also removes the dashes.
		assertEquals("2024-03-05", BocCommonMethod.updateData("2024-3-5", true));
		assertEquals("20240305", BocCommonMethod.updateData("2024-3-5", false));
		assertEquals("2024-03-05", BocCommonMethod.getFormaterDate("20240305"));
		// Adding 2 days to the 28th of February in a leap year lands on the first of March.
		assertEquals("2024-03-01", BocCommonMethod.formatDate("2024-2-28", 2));
		assertEquals("2016-01-05", StringUtil.getSimpleDate("2016-01-05 10:20:30"));
		assertEquals("2016年01月05日", DateConvertUtils.getYearMonthDayDate("20160105"));
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		// Day length in milliseconds (86,400,000). Rounding the quotient absorbs an hour of
		// daylight-saving shift in the default zone.
		long day = 24L * 3600 * 1000;
		// The interval start is 90 days before today, and getSystemTime(365) is 365 days after it.
		long from = f.parse(DateConvertUtils.getIntervalTime(90)).getTime();
		long to = f.parse(BocCommonMethod.getSystemTime(0)).getTime();
		assertEquals(90, Math.round((to - from) / (double) day));
		assertEquals(365, Math.round((f.parse(BocCommonMethod.getSystemTime(365)).getTime() - to) / (double) day));
	}

	@Test
	public void versions() {
		// true means the second version is newer. Parts are compared as numbers, so 9 is below 10.
		// An extra non-zero part makes a version newer, a trailing ".0" changes nothing, and an
		// empty second version is never newer.
		assertTrue(UpdateAppUtils.versionCompare("1.9.2", "1.10.0"));
		assertTrue(UpdateAppUtils.versionCompare("2.0", "2.0.1"));
		assertFalse(UpdateAppUtils.versionCompare("2.0", "2.0.0"));
		assertFalse(UpdateAppUtils.versionCompare("2.1", "2.0.9"));
		assertFalse(UpdateAppUtils.versionCompare("2.1", ""));
	}
}
