/*
 * Calls the handler's onError with the parsed ResponseError and the status, headers and body held
 * by the ResponseDispatcher that created it.
 */
package com.welmenix.bocaf.source.net.login;

class ErrorRunnable implements Runnable {
	final ResponseDispatcher task;
	final ResponseError error ;
	ErrorRunnable(ResponseDispatcher task,ResponseError error){
		this.task = task;
		this.error = error;
	}
	@Override
	public void run() {
		task.handler.onError(task.statusCode, task.headers, task.responseBody,error);
	}
}
