/*
 * Animation callbacks that show or hide the add-account view: a show instance makes the view
 * visible as its animation starts, and a hide instance removes it when its animation ends.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;
import android.view.animation.Animation;

class DepositCertifyAnimationListener implements Animation.AnimationListener {
	final DepositCertifyActivity activity;
	/**
	 * True for a hide animation, false for a show animation.
	 */
	final boolean hideOnEnd;

	DepositCertifyAnimationListener(DepositCertifyActivity activity, boolean hideOnEnd) {
		this.activity = activity;
		this.hideOnEnd = hideOnEnd;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (!hideOnEnd) {
			activity.addAccountView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (hideOnEnd) {
			// The animation is cleared before hiding, so a kept end frame cannot go on drawing the
			// view once it is GONE.
			activity.addAccountView.clearAnimation();
			activity.addAccountView.setVisibility(View.GONE);
		}
	}
}
