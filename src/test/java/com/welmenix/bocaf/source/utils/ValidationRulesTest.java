/*
 * Pure JVM checks of the form validators in BocCommonMethod and StringUtil. Each accepted input is
 * paired with near misses that break one rule, such as prefix, length, check character, month,
 * allowed characters or length limit.
 */
package com.welmenix.bocaf.source.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Input rules of the forms: phones, ID numbers, names, addresses, amounts. */
public class ValidationRulesTest {

	@Test
	public void phones() {
		// Needs 11 digits with an allowed start: "12" at the front is refused, and so is a
		// 10-digit number.
		assertTrue(BocCommonMethod.isMobilePhone("13812345678"));
		assertFalse(BocCommonMethod.isMobilePhone("12812345678"));
		assertFalse(BocCommonMethod.isMobilePhone("1381234567"));
		// validateTelNum accepts both an area-code landline and a mobile number, but not a short
		// number.
		assertTrue(BocCommonMethod.validateTelNum("010-12345678"));
		assertTrue(BocCommonMethod.validateTelNum("13812345678"));
		assertFalse(BocCommonMethod.validateTelNum("12345"));
		// isMobilePhone18 allows a three-digit extension but not a five-digit one.
		assertTrue(BocCommonMethod.isMobilePhone18("0571-87654321-123"));
		assertFalse(BocCommonMethod.isMobilePhone18("0571-87654321-12345"));
	}

	@Test
	public void idAndPassport() {
		// The final check character X is accepted in either case. A wrong check digit is refused,
		// and so is month 13 with an otherwise valid shape.
		assertTrue(BocCommonMethod.isIdNumber("11010519491231002X"));
		assertTrue(BocCommonMethod.isIdNumber("11010519491231002x"));
		assertFalse(BocCommonMethod.isIdNumber("110105194912310021"));
		assertFalse(BocCommonMethod.isIdNumber("110105194913310024"));
		assertTrue(BocCommonMethod.protectionRegex("E12345678"));
		// A hyphen is not allowed in a passport number.
		assertFalse(BocCommonMethod.protectionRegex("E1234-5678"));
		// Gives 1 for a valid type-01 ID, 2 for a type-03 number with a foreign country, and -1
		// for a bad ID or an empty number.
		assertEquals(1, BocCommonMethod.isAvailableIDType("01", "11010519491231002X", "CHN"));
		assertEquals(2, BocCommonMethod.isAvailableIDType("03", "X1234567", "USA"));
		assertEquals(-1, BocCommonMethod.isAvailableIDType("01", "110105194912310021", "CHN"));
		assertEquals(-1, BocCommonMethod.isAvailableIDType("03", "", "CHN"));
	}

	@Test
	public void namesMailAndAddress() {
		// Two Chinese characters, or Latin letters with a space, pass. A single character or one
		// containing a digit fails.
		assertTrue(BocCommonMethod.cbiUserNameRegex("张三"));
		assertTrue(BocCommonMethod.cbiUserNameRegex("ZHANG SAN"));
		assertFalse(BocCommonMethod.cbiUserNameRegex("张"));
		assertFalse(BocCommonMethod.cbiUserNameRegex("张3"));
		assertTrue(BocCommonMethod.isEmail("a.b@bank.com.cn"));
		assertFalse(BocCommonMethod.isEmail("a@bank"));
		assertTrue(BocCommonMethod.regexAddress("北京市西城区复兴门内大街1号", 80));
		// The same address passes under a limit of 80 but fails under 10. Angle brackets are
		// refused at any length.
		assertFalse(BocCommonMethod.regexAddress("北京市西城区复兴门内大街1号", 10));
		assertFalse(BocCommonMethod.regexAddress("<script>", 80));
	}

	@Test
	public void amountsAndCodes() {
		// A grouped amount with one decimal passes. Three decimals fail, and so does the "--"
		// placeholder.
		assertTrue(BocCommonMethod.getMoneyVerifyResult("1,234.5"));
		assertFalse(BocCommonMethod.getMoneyVerifyResult("1.234"));
		assertFalse(BocCommonMethod.getMoneyVerifyResult("--"));
		assertTrue(BocCommonMethod.isNumeric("2"));
		assertFalse(BocCommonMethod.isNumeric(""));
		// The all-zero code counts as defined. An empty code and one with letters count as
		// undefined.
		assertFalse(BocCommonMethod.isUndefinedCode("0000000"));
		assertTrue(BocCommonMethod.isUndefinedCode(""));
		assertTrue(BocCommonMethod.isUndefinedCode("ERR-01"));
		// isNullOrEmpty treats blank text and the literal "null" as empty, while isEmpty does not
		// treat blank text as empty.
		assertTrue(StringUtil.isNullOrEmpty(" "));
		assertTrue(StringUtil.isNullOrEmpty("null"));
		assertFalse(StringUtil.isEmpty(" "));
		// A third character would pass the limit of 8, so cut keeps two.
		assertEquals("张三", EditTextLengthTextWatcher.cut("张三李", 8));
	}
}
