/*
 * Passes the parameter text to AesCipher.encrypt and returns its result unchanged.
 */
package com.draneza.crypto;

/**
 * 合作网页参数加密
 */
public class ParamEncryptor {

	/**
	 * 将参数加密并编码（AES，Base64）
	 */
	public static String encrypt(String params) throws Exception {
		return AesCipher.encrypt(params);
	}
}
