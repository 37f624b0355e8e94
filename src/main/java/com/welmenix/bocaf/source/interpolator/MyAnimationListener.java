package com.welmenix.bocaf.source.interpolator;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the current view when the animation ends.
 */
public class MyAnimationListener implements Animation.AnimationListener {
	/** 当前view */
	private View curView;

	/**
	 * The view may be null at construction, but it must be set before the animation ends.
	 */
	public MyAnimationListener(View curView) {
		this.curView = curView;
	}

	/**
	 * @return the curView
	 */
	public View getCurView() {
		return curView;
	}

	/**
	 * @param curView
	 *            the curView to set
	 */
	public void setCurView(View curView) {
		this.curView = curView;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Only GONE is set on end, so a view reused for another animation stays hidden until the
		// caller shows it again; a null curView throws here.
		curView.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
