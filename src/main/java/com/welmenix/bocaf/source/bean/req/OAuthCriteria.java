/*
 * Pairs two strings, both starting empty, behind plain getters and setters. It does not implement
 * Serializable.
 */
package com.welmenix.bocaf.source.bean.req;

public class OAuthCriteria {
	/**加密密钥*/
	private String enrandom = "";
	/**随机串*/
	private String randomid = "";
	public String getEnrandom() {
		return enrandom;
	}
	public void setEnrandom(String enrandom) {
		this.enrandom = enrandom;
	}
	public String getRandomid() {
		return randomid;
	}
	public void setRandomid(String randomid) {
		this.randomid = randomid;
	}
}
