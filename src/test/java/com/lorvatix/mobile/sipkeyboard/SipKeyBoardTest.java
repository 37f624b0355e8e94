package com.lorvatix.mobile.sipkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.util.Base64;

import com.lorvatix.mobile.log.CodeException;
import com.lorvatix.mobile.sipcryptor.SipCryptorJni;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The keyboard's own rules; the app's start-up is left out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SipKeyBoardTest {

	private final List<String> told = new ArrayList<String>();
	private boolean accept = true;
	private Activity activity;

	private final KeyboardListener listener = new KeyboardListener() {
		public void onKeyboardDismiss() {
			told.add("dismiss");
		}

		public void onClickDone() {
			told.add("done");
		}

		public boolean onInsertCharacters(String characters) {
			told.add("+" + characters);
			return accept;
		}

		public boolean onDeleteCharacters() {
			told.add("-");
			return accept;
		}
	};

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private SipKeyBoard keyboard(SipKeyBoard.SIPKeyboardType type, String serverRandom) throws CodeException {
		SipKeyBoard kb = new SipKeyBoard(activity, listener, type, true);
		kb.setServerRandom(Base64.encodeToString(serverRandom.getBytes(), Base64.DEFAULT));
		return kb;
	}

	/** Clicks the number keys labelled with these digits, then the keys with these ids. */
	private static void press(SipKeyBoard kb, String digits, int... ids) {
		for (char c : digits.toCharArray()) {
			for (KeyView key : kb.popupWindow.getRandomNumberKeys()) {
				if (key.getText().equals(String.valueOf(c))) {
					key.performClick();
				}
			}
		}
		for (int id : ids) {
			kb.popupWindow.getContentView().findViewById(id).performClick();
		}
	}

	private static String typed(SipKeyBoard kb, String serverRandom) throws CodeException {
		return SipCryptorJni.decrypt(kb.encryptInput().encryptedValue, serverRandom);
	}

	@Test
	public void keysAreInsertedDeletedAndClearedAsTheListenerSays() throws CodeException {
		SipKeyBoard kb = keyboard(SipKeyBoard.SIPKeyboardType.NUMBER_KEYBOARD, "r1");
		kb.setMinLength(1);
		press(kb, "12");
		accept = false;
		press(kb, "3", 100);
		assertEquals(2, kb.getInputLength());
		accept = true;
		press(kb, "", 100, 101);
		assertEquals(Arrays.asList("+1", "+2", "+3", "-", "-", "done"), told);
		assertEquals(1, kb.getInputLength());
		assertEquals("1", typed(kb, "r1"));

		kb.clear();
		assertEquals(0, kb.getInputLength());
		press(kb, "45");
		assertEquals("45", typed(kb, "r1"));

		// full keyboard: letters, shift, symbol delete
		told.clear();
		kb = keyboard(SipKeyBoard.SIPKeyboardType.COMPLETE_KEYBOARD, "r1");
		kb.setMinLength(1);
		press(kb, "7", 1001, 106, 1001, 121);
		assertEquals(Arrays.asList("+7", "+q", "+Q", "-"), told);
		assertEquals("7q", typed(kb, "r1"));
	}

	@Test
	public void valueIsEncryptedWithTheServerRandom() throws CodeException {
		SipKeyBoard kb = keyboard(SipKeyBoard.SIPKeyboardType.NUMBER_KEYBOARD, "random-A");
		press(kb, "123456");
		EncryptedInput a = kb.encryptInput();
		assertFalse(a.encryptedValue.contains("123456"));
		assertEquals("123456", SipCryptorJni.decrypt(a.encryptedValue, "random-A"));

		kb.setServerRandom(Base64.encodeToString("random-B".getBytes(), Base64.DEFAULT));
		EncryptedInput b = kb.encryptInput();
		assertNotEquals(a.encryptedValue, b.encryptedValue);
		assertEquals("123456", SipCryptorJni.decrypt(b.encryptedValue, "random-B"));
		assertNull(SipCryptorJni.decrypt(b.encryptedValue, "random-A"));
	}

	@Test
	public void shortOrOffPatternInputIsRefused() throws CodeException {
		SipKeyBoard kb = keyboard(SipKeyBoard.SIPKeyboardType.NUMBER_KEYBOARD, "r2");
		kb.setMinLength(6);
		press(kb, "12345");
		try {
			kb.encryptInput();
			fail("shorter than minLength");
		} catch (CodeException e) {
			assertEquals(-1073676285, e.getCode());
		}
		press(kb, "6");
		kb.setMatchRegex("[0-9]{6}");
		assertEquals("123456", typed(kb, "r2"));
		kb.setMatchRegex("9.*");
		try {
			kb.encryptInput();
			fail("off the pattern");
		} catch (CodeException e) {
			assertNotEquals(0, e.getCode());
		}
	}
}
