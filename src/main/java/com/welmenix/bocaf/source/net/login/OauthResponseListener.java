/*
 * Callbacks for a login outcome: onComplete with the OAuth response, or onError, onCancel or
 * onException.
 */
package com.welmenix.bocaf.source.net.login;

import com.welmenix.bocaf.source.bean.OAuthResponseInfo;

public interface OauthResponseListener {

    void onComplete(OAuthResponseInfo response);
    
    void onError(Error e);
    
    void onCancel();
    
    void onException(Exception e);
}
