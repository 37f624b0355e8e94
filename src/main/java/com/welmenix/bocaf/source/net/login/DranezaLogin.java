/*
 * Runs a two-step login. login saves the context, listener and SipBox in static fields, creates an
 * OAuthService and posts only the random-number request, whose reply goes to a RandomResponse
 * handler. startDranezaOauth then sends the user id, enPwd and fixed grant fields as a URL query
 * string, with the random values in the JSON body, and routes the reply to an OAuthResponseInfo
 * handler. saveCookies stores the session cookie in IApplication.cookie, where genPublicAsrHeader
 * reads it for later requests.
 */
package com.welmenix.bocaf.source.net.login;

import android.content.Context;

import cfca.mobile.sip.SipBox;

import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.OAuthResponseInfo;
import com.welmenix.bocaf.source.bean.RandomResponse;
import com.welmenix.bocaf.source.bean.req.OAuthCriteria;
import com.welmenix.bocaf.source.bean.req.RandomCriteria;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.LoadingDialog;
import com.dratania.ofa.http.asynchttpclient.TextHttpResponseHandler;

import java.net.URLEncoder;

import org.apache.http.Header;

public class DranezaLogin {

	/**
	 * Static, so every DranezaLogin shares this value and each login call overwrites what the
	 * previous one stored; the same holds for mListener and mContext.
	 */
	static SipBox sipBox = null;
	/**
	 * Null until login runs, and both getRandomResult and startDranezaOauth use it, so login must
	 * be called first on this instance.
	 */
	private OAuthService service = null;
	static OauthResponseListener mListener = null;
	static Context mContext = null;
	String name = "";
	
	/**
	 * Both handlers are built with this instance when it is constructed, so one pair serves every
	 * login call made on it.
	 */
	private DranezaHttpResponseHandler<RandomResponse> getRandomResponseHandler = 
			new RandomNumberHandler(this, RandomResponse.class);
	private DranezaHttpResponseHandler<OAuthResponseInfo> getOauthResponseHandler = 
			new OAuthResponseHandler(this, OAuthResponseInfo.class);
	
	/**
	 * 异步登录获取AccessToken。
	 * @param oauth 登录结果返回
	 */
	public void login(Context context, String userid, String pwd, SipBox sipbox, OauthResponseListener oauth){
		mListener = oauth;
		mContext = context;
		sipBox = sipbox;
		service = new OAuthService();
		name = userid;
		// Only the random-number request starts here; the OAuth step is started later through
		// startDranezaOauth.
		getRandomResult(context, getRandomResponseHandler);
	}
	
    private void getRandomResult(Context context, TextHttpResponseHandler responseHandler) {
    	LoadingDialog.progressShow(context);
    	RandomCriteria criteria = new RandomCriteria();
    	service.getRandomResult(context, criteria, responseHandler);
	}

	public void startDranezaOauth(String userid, String enPwd, String randomnumber, 
			String trdnum, String clientid, String clientsecrect, String url){
		
		DRANEZAParameters postParams = new DRANEZAParameters();
		postParams.add("client_id", clientid);
        postParams.add("client_secret", clientsecrect);
        postParams.add("user_id", userid);
        postParams.add("password", enPwd);
        postParams.add("response_type", "code");
        postParams.add("enctyp", "0");
        postParams.add("grant_type", "implicit");
        
        // Example: url "/oauth" gives
        // "/oauth?client_id=a&client_secret=b&user_id=u&password=p&response_type=code&enctyp=0&grant_type=implicit",
        // with each part form-encoded.
        StringBuilder requestUrl = 
        		new StringBuilder(url).append("?").append(encodeUrl(postParams));
        OAuthCriteria criteria = new OAuthCriteria();
        criteria.setEnrandom(randomnumber);
        criteria.setRandomid(trdnum);
        
        // Uses the static mContext saved by the most recent login, not a context passed to this
        // method.
        service.getOauthResult(mContext, requestUrl.toString(), criteria, getOauthResponseHandler );
	}
	
	/**
	 * Joins the pairs in index order as key=value separated by '&', encoding each part with
	 * URLEncoder. For a→"1" and b→"x y" the result is a=1&b=x+y. Null params or no pairs give an
	 * empty string.
	 */
	private String encodeUrl(DRANEZAParameters postParams) {
		if(postParams == null) return "";
	    StringBuilder encoded = null;
	    encoded = new StringBuilder();
	    boolean first = true;
	    for(int i = 0;i<postParams.size();i++){
	    	if (first) {
	    		first = false;
	    	} else {
	    		encoded.append("&");
	    	}
	    	String key = postParams.getKey(i);
	    	String value = postParams.getValue(key);
	    	// A null value is logged by its key and adds no key=value text.
	    	if(value == null) {
	    		Logger.d("encodeUrl", "key:"+key+" 's value is null");
	    	} else {
	    		encoded.append(URLEncoder.encode(postParams.getKey(i)))
	    		.append("=").append(URLEncoder.encode(postParams.getValue(i)));
	    	}
	    }
	    return encoded.toString();
	}

	/**
	 * Stores the part before the first ';' of each Set-Cookie header, matched case-insensitively,
	 * in IApplication.cookie. When there are several such headers the last one wins, and headers
	 * with a blank name are skipped.
	 */
	public static void saveCookies(Header[] headers) {
		if (headers == null) {
			return;
		}
		String strCookie = "";
		int i = 0;
		for (; i < headers.length; i++) {
			String temp = headers[i].getName();
			if (StringUtil.isNullOrEmpty(temp)) {
				continue;
			}
			if ("Set-Cookie".equalsIgnoreCase(temp)) {
				// Example: "sid=abc; Path=/" yields "sid=abc".
				String[] cookieValue = headers[i].getValue().split(";");
				// The name=value pair before the first ';' is kept, also for a cookie with no
				// attributes.
				if (cookieValue.length > 0) {
					strCookie = cookieValue[0].trim();
				} else {
					// split drops trailing empty strings, so a value made only of ';' gives an
					// empty array, and the stored cookie becomes an empty string.
					strCookie = "";
				}
				// Only a mask or an empty string is logged, never the cookie text.
				Logger.d("cookie value ---->" + (StringUtil.isNullOrEmpty(strCookie) ? "" : "******"));
				IApplication.cookie = strCookie;
			}
			
		}
	}
}
