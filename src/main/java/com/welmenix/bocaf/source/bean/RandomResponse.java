package com.welmenix.bocaf.source.bean;

/**
 * Reply of the random number request (filled by Gson): the random the keyboard encrypts with, and
 * the id that names it in the next request.
 */
public class RandomResponse {

	private String random;// 随机数
	/**
	 * Both values come from one reply and are used together.
	 */
	private String randomid;// 交易标识码

	public String getRandom() {
		return random;
	}

	public String getRandomid() {
		return randomid;
	}

}
