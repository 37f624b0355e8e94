/*
 * Sends requests through the bean overload of HttpUtil.post with a shared header set. Most methods
 * only pair one Constants URL with the caller's criteria and response handler. genPublicAsrHeader
 * rebuilds the headers on every call from IApplication's userid and cookie and the current time,
 * so a cookie saved by DranezaLogin.saveCookies goes out with later requests. authorize starts the
 * two-step login in DranezaLogin.
 */
package com.welmenix.bocaf.source.net.login;

import android.annotation.SuppressLint;
import android.content.Context;

import cfca.mobile.sip.SipBox;

import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.CardCusInfoCriteria;
import com.welmenix.bocaf.source.bean.Token2CookieCriteria;
import com.welmenix.bocaf.source.bean.req.OAuthCriteria;
import com.welmenix.bocaf.source.bean.req.PwdRegCheckCriteria;
import com.welmenix.bocaf.source.bean.req.RandomCriteria;
import com.welmenix.bocaf.source.bean.req.RegistRequestBean;
import com.welmenix.bocaf.source.bean.req.RegisterSendMessageCriteria;
import com.welmenix.bocaf.source.bean.req.RegisterTelCodeCriteria;
import com.welmenix.bocaf.source.bean.req.RequestUseridInfo;
import com.welmenix.bocaf.source.net.Constants;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.dratania.ofa.http.asynchttpclient.TextHttpResponseHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;

@SuppressLint("SimpleDateFormat")
public class OAuthService {
	
	/**
	 *  公共headers
	 * */
	public static LinkedHashMap<String, String> genPublicAsrHeader(Context context) {
		// Insertion order sets the header order: clentid, userid, chnflg, trandt, trantm, then
		// cookie when one is stored.
		LinkedHashMap<String, String> fixedHeaders = new LinkedHashMap<String, String>();
		fixedHeaders.put("clentid",  Constants.CONSUMER_KEY);
		String cookie = IApplication.userid;
		if(!StringUtil.isNullOrEmpty(cookie))
		{
			fixedHeaders.put("userid", cookie);
		} else {// userid不存在时设置为空
			fixedHeaders.put("userid", "");
		}
		Logger.d("header", "userid = "+cookie);
		fixedHeaders.put("chnflg", "1");// 渠道标志
		// Formatted in the default time zone; at 14:05:09, trantm is "140509".
		fixedHeaders.put("trandt", new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis())));// 请求时的时间
		fixedHeaders.put("trantm", new SimpleDateFormat("HHmmss").format(new Date(System.currentTimeMillis())));
		
		String strCookie = IApplication.cookie;
		// When a cookie exists only "******" is logged; otherwise the null or empty value itself
		// is printed.
		Logger.d("strCookie ---->"+(StringUtil.isNullOrEmpty(strCookie) ? strCookie : "******"));
		// The cookie header is left out entirely when no cookie is stored.
		if (!StringUtil.isNullOrEmpty(strCookie)) {
			fixedHeaders.put("cookie", strCookie);
		}
		// Only header names are logged.
		Logger.d("head map --->"+fixedHeaders.keySet().toString());
		return fixedHeaders;
	}
	
	/**
	 * Each call starts a new DranezaLogin, and the listener is kept in its static state.
	 */
	public void authorize(Context context, String userid, String pwd, SipBox sipbox, OauthResponseListener oauth) {
		// Returns once login has posted the random-number request; the outcome arrives later
		// through the response handlers.
		DranezaLogin login = new DranezaLogin();
		login.login(context, userid, pwd, sipbox, oauth);
	}
	
	public void getRandomResult(Context context, RandomCriteria criteria, TextHttpResponseHandler responseHandler) {
		// Only the non-null String fields of criteria become the JSON body.
		String url = Constants.urlGetTrdNum;
		HttpUtil.post(context, url, genPublicAsrHeader(context), criteria, responseHandler);
	}
	
	public void getOauthResult(Context context, String url, OAuthCriteria criteria, TextHttpResponseHandler responseHandler) {
		// The URL comes from the caller; from startDranezaOauth it already carries the query
		// string, which HttpUtil strips before logging.
		HttpUtil.post(context, url, genPublicAsrHeader(context), criteria, responseHandler);
	}

    public void getUserIdResult(Context context, RequestUseridInfo userCriteria, TextHttpResponseHandler responseHandler) {
        // This and the methods below only choose a Constants URL; genPublicAsrHeader and
        // HttpUtil.post build the headers and body.
        String url = Constants.queryUserid;
        HttpUtil.post(context, url, genPublicAsrHeader(context), userCriteria, responseHandler);
    }
    public void checktwopasswordResult(Context context, PwdRegCheckCriteria pwdCriteria, TextHttpResponseHandler responseHandler) {
        String url = Constants.PwdRegCheck;
        HttpUtil.post(context, url, genPublicAsrHeader(context), pwdCriteria, responseHandler);
    }
    public void checkcardnoResult(Context context, CardCusInfoCriteria cardCriteria, TextHttpResponseHandler responseHandler) {

        String url = Constants.checkCardNo;
        HttpUtil.post(context, url, genPublicAsrHeader(context), cardCriteria, responseHandler);
    }

    public void checkDebitMobileBank(Context context, RegisterTelCodeCriteria cardCriteria, TextHttpResponseHandler responseHandler) {

        String url = Constants.checkDebitMobileBank;
        HttpUtil.post(context, url, genPublicAsrHeader(context), cardCriteria, responseHandler);
    }
    public void getRegisterMessage(Context context, RegisterSendMessageCriteria sendCriteria, TextHttpResponseHandler responseHandler) {

        String url = Constants.sendchit;
        HttpUtil.post(context, url, genPublicAsrHeader(context), sendCriteria, responseHandler);
    }
    public void queryCusCardInfo(Context context, CardCusInfoCriteria cardCriteria, TextHttpResponseHandler responseHandler) {

        String url = Constants.queryCardInfo;
        HttpUtil.post(context, url, genPublicAsrHeader(context), cardCriteria, responseHandler);
    }
    public void reguserResult(Context context, RegistRequestBean sendinfo, TextHttpResponseHandler responseHandler) {

        String url = Constants.registerUser;
        HttpUtil.post(context, url, genPublicAsrHeader(context), sendinfo, responseHandler);
    }
    public void addNewCardResult(Context context, RegistRequestBean sendinfo, TextHttpResponseHandler responseHandler) {

        String url = Constants.checkmobleinfo;
        HttpUtil.post(context, url, genPublicAsrHeader(context), sendinfo, responseHandler);
    }
    /**
     * Exchanges the token for a session cookie, at the endpoint that BOCRequest.appLoginResult uses.
     */
    public void requestCookieResult(Context context, Token2CookieCriteria token, TextHttpResponseHandler responseHandler) {

        String url = Constants.appLoginResult;
        HttpUtil.post(context, url, genPublicAsrHeader(context), token, responseHandler);
    }
}
