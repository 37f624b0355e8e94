/*
 * Calls the handler's onFailure with the status, headers, body and cause it was given.
 * ResponseDispatcher posts it through postRunnable when parsing throws.
 */
package com.welmenix.bocaf.source.net.login;

import org.apache.http.Header;

class FailureRunnable implements Runnable {
	final ResponseDispatcher task;
	final int statusCode ; 
	final Header[] headers ;
	final String body ;
	final Throwable cause ;
	FailureRunnable(ResponseDispatcher task ,int statusCode ,Header[] headers,String body,Throwable cause){
		this.task = task;
		this.statusCode = statusCode;
		this.headers = headers;
		this.body = body;
		this.cause = cause ;
	}
	@Override
	public void run() {
		task.handler.onFailure(statusCode, headers, body, cause);
	}
}
