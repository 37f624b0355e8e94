/*
 * Only public mutable fields; callers set and read both strings directly.
 */
package com.lorvatix.mobile.sipkeyboard;

/**
 * 加密结果：输入内容的密文和客户端随机数的密文。
 */
public final class EncryptedInput {

	public String encryptedValue;

	public String clientRandom;
}
