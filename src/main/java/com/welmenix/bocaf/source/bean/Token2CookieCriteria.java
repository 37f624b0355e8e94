/*
 * Carries client id, tokens, user id and expiry for a token-to-cookie request; client_id defaults
 * to Constants.CONSUMER_KEY.
 */
package com.welmenix.bocaf.source.bean;

import com.welmenix.bocaf.source.net.Constants;

/**
 * token 2 cookie 请求实体
 *
 */
public class Token2CookieCriteria {
	public String client_id = Constants.CONSUMER_KEY;
	
	public String access_token;
	
	public String refresh_token;
	
	public String user_id;
	
	public String expiresTime;

}
