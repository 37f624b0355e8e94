/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding and passes the ciphertext through
 * ByteCodec.encode, and decrypts by running ByteCodec.decode and then the same cipher. Each method
 * builds its own 16-byte key from a fixed string plus a zero-filled 16-byte IV, so decrypt only
 * recovers what encrypt produced when both strings give the same first 16 bytes.
 */
package com.draneza.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密解密算法实现
 */
public class AesCipher {
	/** 
	 *将impawn加密并编码
	 */
	public static String encrypt(String impawn) throws Exception {

		//密钥取前16字节，IV全为0
		String secretKey = "ENCRYPT_KEY_HERE";
		
		
		byte[] raw = new byte[16];
		byte[] iv = new byte[16];
		

		byte[] bytes = secretKey.getBytes("UTF-8");

		byte ivDstTemp[] = new byte[16];

		int bytesLen = bytes.length;
		int ivDstTempLen = ivDstTemp.length;
		// Keys longer than 16 UTF-8 bytes are cut to 16, and shorter ones leave zero bytes at the
		// end of raw: a 20-byte string copies 16 bytes, while a 10-byte one copies 10 and leaves 6
		// zeros.
		if (bytesLen > raw.length) {
			bytesLen = raw.length;
		}
		if (ivDstTempLen > iv.length) {
			ivDstTempLen = iv.length;
		}

		System.arraycopy(bytes, 0, raw, 0, bytesLen);
		System.arraycopy(ivDstTemp, 0, iv, 0, ivDstTempLen);

		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
		// PKCS5 padding always adds 1 to 16 bytes, so 5 plaintext bytes give 16 bytes of
		// ciphertext and 16 give 32.
		byte[] encryted = cipher.doFinal(impawn.getBytes("UTF8"));

		StringBuffer sb = new StringBuffer();
		for (byte b : encryted) {
			sb.append(b);
		}
		String base64Encrypt = ByteCodec.encode(encryted);
		return base64Encrypt;
	}

	/**
	 * 将impawn解密
	 */
	public static String decrypt(String impawn) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

		byte[] raw = new byte[16];
		byte[] iv = new byte[16];
		String secretKey = "DECRYPT_KEY_HERE";

		byte[] bytes = secretKey.getBytes("UTF-8");

		byte ivDstTemp[] = new byte[16];

		int bytesLen = bytes.length;
		int ivDstTempLen = ivDstTemp.length;
		if (bytesLen > raw.length) {
			bytesLen = raw.length;
		}
		if (ivDstTempLen > iv.length) {
			ivDstTempLen = iv.length;
		}

		System.arraycopy(bytes, 0, raw, 0, bytesLen);
		System.arraycopy(ivDstTemp, 0, iv, 0, ivDstTempLen);
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
		cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);

		// doFinal throws if the decoded bytes are not a multiple of 16 long or their padding does
		// not check out, and the exception reaches the caller.
		byte[] original = cipher.doFinal(ByteCodec.decode(impawn));

		String originalString = new String(original, "UTF-8");
		return originalString;
	}
}
