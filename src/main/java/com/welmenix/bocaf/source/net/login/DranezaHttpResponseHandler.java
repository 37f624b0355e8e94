/*
 * Turns a text HTTP response into a typed result or a parsed server error for subclasses. A 204
 * goes straight to the four-argument onSuccess with no JSON. Any other status is handed to a
 * ResponseDispatcher, which uses isError to choose parseResponse or parseError and then posts a
 * SuccessRunnable, ErrorRunnable or FailureRunnable.
 */
package com.welmenix.bocaf.source.net.login;

import com.welmenix.bocaf.source.utils.Logger;
import com.dratania.ofa.http.asynchttpclient.TextHttpResponseHandler;
import com.dratania.ofa.utils.BeanUtils;

import org.apache.http.Header;

public abstract class DranezaHttpResponseHandler<JSON_TYPE> extends TextHttpResponseHandler {

    protected static final String TAG = DranezaHttpResponseHandler.class.getSimpleName();
    /**
     * Class token that parseResponse hands to the JSON parser; it is set only by the constructor.
     */
    private Class<JSON_TYPE> type;

    public DranezaHttpResponseHandler(Class<JSON_TYPE> type) {
        super();
        this.type = type;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String responseBody) {
        if (statusCode != 204) {
            // Parse off the calling thread, then deliver the result via postRunnable
            new Thread(new ResponseDispatcher(this, responseBody, statusCode, headers)).start();
        } else {
            // A 204 is not parsed, so both the body and json arguments are null, and the call runs
            // on the current thread.
            onSuccess(statusCode, headers, null, null);
        }
    }

    public abstract void onSuccess(int statusCode, Header[] headers,
                                   String responseBody, JSON_TYPE json);

    public abstract void onError(int statusCode, Header[] headers,
                                 String responseBody, ResponseError error);

    /**
     * True only when both keys appear and ASR-000000 does not. For example,
     * {"msgcde":"X1","rtnmsg":"m"} is an error, the same body with msgcde ASR-000000 is not, and a
     * body without rtnmsg is not. The body must be non-null.
     */
    public boolean isError(String responseBody) {
        return responseBody.contains("msgcde") && responseBody.contains("rtnmsg")
                && !responseBody.contains("ASR-000000");
    }

    /**
     * A body that names an invalid or expired refresh, access or plain token is replaced by a
     * fixed JSON error with msgcde "sap" and a message asking the user to log out and log in
     * again. Other bodies are returned unchanged.
     */
    public String getErrorMsg(int statusCode, Header[] headers, String responseBody) {
        if (responseBody.contains("无效刷新令牌") || responseBody.contains("无效访问令牌") || responseBody.contains("访问令牌过期") || responseBody.contains("无效令牌")) {
            Logger.d("Logger", "注销");
            responseBody = "{\"msgcde\":\"sap\",\"rtnmsg\":\"身份已经失效，请注销后重新登录\"}";
        }
        return responseBody;
    }

    public ResponseError parseError(String responseBody) {
        return BeanUtils.jsonToObject(responseBody, ResponseError.class);
    }

    public JSON_TYPE parseResponse(String responseBody) {
        return BeanUtils.jsonToObject(responseBody, this.type);
    }
}
