// Stand-in for CFCA's native secure-keyboard library (JNI, com.lorvatix.mobile.sipcryptor.SipCryptorJni),
// in pure Java. Per handle it keeps the typed characters, the match pattern, the server random and a
// client random. Cipher (both output types): key = first 16 bytes of SHA-256 over the server random
// as the bank issued it (the keyboard is given it Base64-encoded, line breaks allowed, and decodes
// it); AES/GCM/NoPadding, 12-byte random IV, 128-bit tag; result = Base64 (no wrap) of IV||cipher.
// The value encrypts the typed text (UTF-8); the client random (32 hex digits, new for each server
// random) is encrypted the same way. decrypt() reverses it for the bank's server stand-in.
package com.lorvatix.mobile.sipcryptor;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SipCryptorJni {

	public static final int OK = 0;
	/** Bad argument: null, not one character, bad pattern, server random not Base64. */
	public static final int ERR_INVALID_ARG = 0x80070057;
	public static final int ERR_INVALID_HANDLE = 0x80070006;
	public static final int ERR_NO_SERVER_RANDOM = 0xC0010001;
	public static final int ERR_EMPTY_INPUT = 0xC0010002;
	public static final int ERR_NOT_MATCH_REG = 0xC0010004;
	public static final int ERR_CRYPTO = 0xC0010005;

	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final SecureRandom RANDOM = new SecureRandom();
	private static final Map<Long, Input> INPUTS = new HashMap<Long, Input>();
	private static long lastHandle = 0;

	private static final class Input {
		final StringBuilder chars = new StringBuilder();
		Pattern matchReg;
		byte[] serverRandom;
		String clientRandom;
	}

	private SipCryptorJni() {
	}

	static synchronized long newHandle() {
		lastHandle++;
		INPUTS.put(Long.valueOf(lastHandle), new Input());
		return lastHandle;
	}

	private static Input input(long handle) {
		return INPUTS.get(Long.valueOf(handle));
	}

	private static JniResult error(int code) {
		return new JniResult(code, null, false);
	}

	public static synchronized JniResult SetServerRandom(long handle, String randomBase64) {
		Input in = input(handle);
		if (in == null) {
			return error(ERR_INVALID_HANDLE);
		}
		byte[] random;
		try {
			random = randomBase64 == null ? null : Base64.getDecoder().decode(randomBase64.replaceAll("\\s", ""));
		} catch (IllegalArgumentException e) {
			random = null;
		}
		if (random == null || random.length == 0) {
			return error(ERR_INVALID_ARG);
		}
		in.serverRandom = random;
		byte[] client = new byte[16];
		RANDOM.nextBytes(client);
		in.clientRandom = hex(client);
		return error(OK);
	}

	public static synchronized JniResult SetMatchReg(long handle, String regex) {
		Input in = input(handle);
		if (in == null) {
			return error(ERR_INVALID_HANDLE);
		}
		Pattern p = compile(regex);
		if (p == null) {
			return error(ERR_INVALID_ARG);
		}
		in.matchReg = p;
		return error(OK);
	}

	public static synchronized JniResult ClearAllCharacters(long handle) {
		Input in = input(handle);
		if (in == null) {
			return error(ERR_INVALID_HANDLE);
		}
		in.chars.setLength(0);
		return error(OK);
	}

	public static synchronized JniResult InsertCharacter(long handle, String character) {
		Input in = input(handle);
		if (in == null) {
			return error(ERR_INVALID_HANDLE);
		}
		if (character == null || character.length() != 1) {
			return error(ERR_INVALID_ARG);
		}
		in.chars.append(character);
		return error(OK);
	}

	public static synchronized JniResult DeleteCharacter(long handle) {
		Input in = input(handle);
		if (in == null) {
			return error(ERR_INVALID_HANDLE);
		}
		if (in.chars.length() == 0) {
			return error(ERR_EMPTY_INPUT);
		}
		in.chars.setLength(in.chars.length() - 1);
		return error(OK);
	}

	/** One cipher only: the key index is checked against the handle and otherwise not used. */
	public static synchronized JniResult SetPublicKeyToEncrypt(long handle, int keyIndex) {
		return error(input(handle) == null ? ERR_INVALID_HANDLE : OK);
	}

	/** Refuses an empty input, one that misses the match pattern, or a missing server random. */
	public static synchronized JniResult GetEncryptedValue(long handle, int outputValueType) {
		Input in = input(handle);
		if (in == null) {
			return error(ERR_INVALID_HANDLE);
		}
		if (in.serverRandom == null) {
			return error(ERR_NO_SERVER_RANDOM);
		}
		if (in.chars.length() == 0) {
			return error(ERR_EMPTY_INPUT);
		}
		if (in.matchReg != null && !in.matchReg.matcher(in.chars).matches()) {
			return error(ERR_NOT_MATCH_REG);
		}
		return encrypted(in.chars.toString(), in.serverRandom);
	}

	public static synchronized JniResult GetEncryptedClientRandom(long handle) {
		Input in = input(handle);
		if (in == null) {
			return error(ERR_INVALID_HANDLE);
		}
		if (in.serverRandom == null) {
			return error(ERR_NO_SERVER_RANDOM);
		}
		return encrypted(in.clientRandom, in.serverRandom);
	}

	public static synchronized JniResult CheckCharactersMatchReg(long handle, String regex) {
		Input in = input(handle);
		if (in == null) {
			return error(ERR_INVALID_HANDLE);
		}
		Pattern p = compile(regex);
		if (p == null) {
			return error(ERR_INVALID_ARG);
		}
		return new JniResult(OK, null, p.matcher(in.chars).matches());
	}

	public static synchronized JniResult CheckInputValueMatch(long handle, long otherHandle) {
		Input in = input(handle);
		Input other = input(otherHandle);
		if (in == null || other == null) {
			return error(ERR_INVALID_HANDLE);
		}
		return new JniResult(OK, null, in.chars.toString().equals(other.chars.toString()));
	}

	/**
	 * For the bank's server stand-in: the plain text of a value or client random that the keyboard
	 * encrypted, given the server random as issued (not Base64); null if it does not decrypt.
	 */
	public static String decrypt(String cipherText, String serverRandom) {
		try {
			byte[] all = Base64.getDecoder().decode(cipherText.replaceAll("\\s", ""));
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			cipher.init(Cipher.DECRYPT_MODE, key(serverRandom.getBytes(UTF8)), new GCMParameterSpec(128, all, 0, 12));
			return new String(cipher.doFinal(all, 12, all.length - 12), UTF8);
		} catch (Exception e) {
			return null;
		}
	}

	private static JniResult encrypted(String plain, byte[] serverRandom) {
		try {
			byte[] iv = new byte[12];
			RANDOM.nextBytes(iv);
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, key(serverRandom), new GCMParameterSpec(128, iv));
			byte[] body = cipher.doFinal(plain.getBytes(UTF8));
			byte[] all = Arrays.copyOf(iv, iv.length + body.length);
			System.arraycopy(body, 0, all, iv.length, body.length);
			return new JniResult(OK, Base64.getEncoder().encodeToString(all), false);
		} catch (Exception e) {
			return error(ERR_CRYPTO);
		}
	}

	private static SecretKeySpec key(byte[] serverRandom) throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(serverRandom);
		return new SecretKeySpec(digest, 0, 16, "AES");
	}

	private static Pattern compile(String regex) {
		try {
			return regex == null ? null : Pattern.compile(regex);
		} catch (PatternSyntaxException e) {
			return null;
		}
	}

	private static String hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
