/*
 * Calls the handler's four-argument onSuccess with the parsed object and the status, headers and
 * body held by its ResponseDispatcher.
 */
package com.welmenix.bocaf.source.net.login;

class SuccessRunnable implements Runnable {
	final ResponseDispatcher task;
	final Object result ;
	SuccessRunnable(ResponseDispatcher task,Object result){
		this.task = task;
		this.result = result;
	}
	@Override
	public void run() {
		task.handler.onSuccess(task.statusCode, task.headers, task.responseBody,result);
	}
	
}
