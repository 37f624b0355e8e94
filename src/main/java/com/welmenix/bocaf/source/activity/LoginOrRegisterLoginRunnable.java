/*
 * Runs the login only when checkedLoginData accepts the entered data; otherwise it does nothing.
 */
package com.welmenix.bocaf.source.activity;

class LoginOrRegisterLoginRunnable implements Runnable {
	final LoginOrRegisterActivity activity;

	LoginOrRegisterLoginRunnable(LoginOrRegisterActivity loginOrRegisterActivity) {
		activity = loginOrRegisterActivity;
	}

	@Override
	public void run() {
		if (activity.checkedLoginData()) {
			activity.dranezaLogin();
		}
	}
}
