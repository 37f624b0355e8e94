/*
 * Resets the locus password view from the timer thread, redrawing it with postInvalidate, which
 * may be called off the UI thread.
 */
package com.welmenix.bocaf.source.view;

import java.util.TimerTask;

class PasswordResetTask extends TimerTask {
	final LocusPassWordView passwordView;

	PasswordResetTask (LocusPassWordView passwordView){
		this.passwordView = passwordView;
	}

	@Override
	public void run() {
		passwordView.reset();
		passwordView.postInvalidate();
	}
}
