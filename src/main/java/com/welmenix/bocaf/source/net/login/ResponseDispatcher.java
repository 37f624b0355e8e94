/*
 * Parses a response body on the worker thread started by DranezaHttpResponseHandler.onSuccess. It
 * hands the outcome back through postRunnable as a SuccessRunnable, ErrorRunnable or
 * FailureRunnable.
 */
package com.welmenix.bocaf.source.net.login;

import com.welmenix.bocaf.source.utils.Logger;

import org.apache.http.Header;

class ResponseDispatcher implements Runnable{
	/**
	 * A raw type, so the parsed value travels as Object until the handler's onSuccess receives it.
	 */
	final DranezaHttpResponseHandler handler;
	final String responseBody;
	final int statusCode;
	final Header[] headers ;
	ResponseDispatcher(DranezaHttpResponseHandler handler ,String responseBody,int statusCode,Header[] headers){
		this.handler = handler;
		this.responseBody = responseBody;
		this.statusCode = statusCode;
		this.headers = headers;
	}
	@Override
	public void run() {
		if (!handler.isError(responseBody)) {
			// 正确请求
			try {
				Object response = handler.parseResponse(responseBody);
				handler.postRunnable(new SuccessRunnable(this,response));
			} catch (Throwable t) {
				reportParseFailure(statusCode, headers, responseBody, t);
			}
		} else {
			// 错误请求
			try {
				ResponseError error = handler.parseError(responseBody);
				handler.postRunnable(new ErrorRunnable(this,error));
			} catch (Throwable t) {
				reportParseFailure(statusCode, headers, responseBody, t);
			}
		}
	}
	private void reportParseFailure(int statusCode, Header[] headers,
			String responseBody, Throwable t) {
		Logger.d(DranezaHttpResponseHandler.TAG, "parseResponse thrown an problem");
		handler.postRunnable(new FailureRunnable(this,statusCode,headers,responseBody,t));
	}
}
