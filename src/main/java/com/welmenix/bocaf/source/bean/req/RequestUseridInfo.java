package com.welmenix.bocaf.source.bean.req;

/**
 * Body of OAuthService.getUserIdResult; no caller fills it yet, so it holds no field.
 */
public class RequestUseridInfo {

}
